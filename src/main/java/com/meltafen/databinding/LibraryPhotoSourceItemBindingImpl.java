/*
 * Binds a photo-source list item with one button and passes the click listener straight onto it,
 * with no rebind step.
 */
package com.meltafen.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/** Bound views only: 1 the button. */
public final class LibraryPhotoSourceItemBindingImpl extends LibraryPhotoSourceItemBinding {

    /**
     * bindingComponent is not used; only the root and the button reach the superclass.
     */
    public LibraryPhotoSourceItemBindingImpl(Object bindingComponent, View root, MaterialButton button) {
        super(root, button);
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
        button.setOnClickListener(onClickListener);
    }
}
