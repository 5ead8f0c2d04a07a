/*
 * The concrete fill binding only forwards its three arguments upward, and its sViewsWithIds is
 * null, so it pairs no view id with a slot.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityFillDataBindingImpl extends ActivityFillDataBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public ActivityFillDataBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, container);
    }
}
