/*
 * Binding for an item layout whose constructor resolves its views itself. It maps the root view
 * into a six-slot array using sViewsWithIds, clears the root LinearLayout's tag, records itself on
 * the root view and marks itself dirty. It has no variables, so executeBindings only resets
 * mDirtyFlags.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class AdviceHeaderItemBindingImpl extends AdviceItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296732, 1);
        sViewsWithIds.put(2131296807, 2);
        sViewsWithIds.put(2131296810, 3);
        sViewsWithIds.put(2131296825, 4);
        sViewsWithIds.put(2131297492, 5);
    }

    public AdviceHeaderItemBindingImpl(View view) {
        super(0, view, null);
        // Set to -1 (all bits) first; invalidateAll then overwrites it with 1 at the end of the
        // constructor. Either way, a rebind is pending.
        this.mDirtyFlags = -1L;
        // Six slots: slot 0 is the root, and slots 1 to 5 come from sViewsWithIds. Each cast below
        // throws ClassCastException if a mapped view has a different type.
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 6, sViewsWithIds);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        FrameLayout frameLayout = (FrameLayout) mapBindings[2];
        ImageView imageView = (ImageView) mapBindings[3];
        ImageView imageView2 = (ImageView) mapBindings[4];
        TextView textView = (TextView) mapBindings[5];
        ((LinearLayout) mapBindings[0]).setTag(null);
        // Registers this binding on the root view before invalidateAll requests the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the monitor is not held during the rebind
        // request.
        requestRebind();
    }
}
