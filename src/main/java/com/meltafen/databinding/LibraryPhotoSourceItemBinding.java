package com.meltafen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LibraryPhotoSourceItemBinding extends ViewDataBinding {
    public static final int clinit = 0;
    public final MaterialButton button;
    /**
     * There is no default wiring. Each subclass decides through setClickListener how the stored
     * listener reaches the button.
     */
    public View.OnClickListener mClickListener;

    public LibraryPhotoSourceItemBinding(View view, MaterialButton materialButton) {
        super(0, view, null);
        this.button = materialButton;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
