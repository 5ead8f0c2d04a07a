package com.meltafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the container FrameLayout, with zero observable fields.
 */
public abstract class FragmentDialogExpressSubscriptionBinding extends ViewDataBinding {
    public static final int clinit = 0;
    public final FrameLayout fragmentExpressContainer;

    public FragmentDialogExpressSubscriptionBinding(View view, FrameLayout frameLayout) {
        super(0, view, null);
        this.fragmentExpressContainer = frameLayout;
    }
}
