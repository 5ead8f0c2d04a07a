/*
 * Abstract binding holding one MaterialButton and a public click listener field that starts null.
 * The constructor only forwards the root view and stores the button.
 */
package com.meltafen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoginTypeItemBinding extends MappedBinding {
    public final MaterialButton button;
    public View.OnClickListener mClickListener;

    public LoginTypeItemBinding(View view, MaterialButton button) {
        super(null, view, 0);
        this.button = button;
    }
}
