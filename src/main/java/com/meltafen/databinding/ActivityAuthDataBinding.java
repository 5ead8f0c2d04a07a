/*
 * Holds the auth screen's binding: a single ConstraintLayout named container, handed to the
 * constructor and kept final on top of MappedBinding.
 */
package com.meltafen.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityAuthDataBinding extends MappedBinding {
    public final ConstraintLayout container;

    protected ActivityAuthDataBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
