/*
 * Abstract base that only reorders its constructor arguments into ViewDataBinding's order of
 * component, root view and local field count.
 */
package com.meltafen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdviceItemBinding extends ViewDataBinding {
    public AdviceItemBinding(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
