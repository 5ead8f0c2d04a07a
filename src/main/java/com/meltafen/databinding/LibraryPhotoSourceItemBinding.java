/*
 * Abstract binding for an item holding one MaterialButton and a click listener. Subclasses
 * implement setClickListener. The static inflate inflates R.layout.library_photo_source_item
 * through DataBindingUtil, with the binding type inferred from the return type.
 */
package com.meltafen.databinding;

import androidx.databinding.DataBindingUtil;

import com.meltafen.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

public abstract class LibraryPhotoSourceItemBinding extends MappedBinding {
    public final MaterialButton button;
    public View.OnClickListener mClickListener;

    public LibraryPhotoSourceItemBinding(View view, MaterialButton button) {
        super(null, view, 0);
        this.button = button;
    }

    public View.OnClickListener getClickListener() {
        // Returns the field as it is stored; it is null until something assigns it.
        return mClickListener;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public static LibraryPhotoSourceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; root may be null only
        // when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.library_photo_source_item, root, attachToRoot);
    }
}
