/*
 * Binds a login-type list item whose one button gets mClickListener on each rebind. invalidateAll
 * marks the binding dirty and asks for a rebind, and executeBindings clears the mark and applies
 * the listener.
 */
package com.meltafen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public class LoginTypeItemBindingImpl extends LoginTypeItemBinding {
    public long mDirtyFlags;

    public LoginTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton button) {
        super(root, button);
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings treats any nonzero value as pending, and 1 is the only mark used.
        mDirtyFlags = 1;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    protected void executeBindings() {
        mDirtyFlags = 0;
        button.setOnClickListener(mClickListener);
    }
}
