/*
 * Holds the fill screen's binding: a single ConstraintLayout named container, handed to the
 * constructor and kept final on top of MappedBinding.
 */
package com.meltafen.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityFillDataBinding extends MappedBinding {
    public final ConstraintLayout container;

    protected ActivityFillDataBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
