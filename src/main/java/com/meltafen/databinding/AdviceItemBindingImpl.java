/*
 * Concrete item binding that finds its views itself. It maps the root into six slots keyed by
 * sViewsWithIds, clears the root LinearLayout's tag, registers itself on the root and flags a
 * pending rebind. With no variables bound, mDirtyFlags is its only state, and the three overrides
 * read or reset it under this object's lock.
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

public final class AdviceItemBindingImpl extends AdviceItemBinding {
    /**
     * Fills slots 1 to 5 in a fixed order once per class load; slot 0 is reserved for the root
     * view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296732, 1);
        sViewsWithIds.put(2131296807, 2);
        sViewsWithIds.put(2131296810, 3);
        sViewsWithIds.put(2131296825, 4);
        sViewsWithIds.put(2131297492, 5);
    }

    public AdviceItemBindingImpl(View view) {
        super(0, view, null);
        // Starts as -1, then is replaced by 1 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // The count of 6 must cover the highest slot index, 5, plus the root slot 0.
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 6, sViewsWithIds);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        FrameLayout frameLayout = (FrameLayout) mapBindings[2];
        ImageView imageView = (ImageView) mapBindings[3];
        ImageView imageView2 = (ImageView) mapBindings[4];
        TextView textView = (TextView) mapBindings[5];
        ((LinearLayout) mapBindings[0]).setTag(null);
        // The tag on the root LinearLayout is cleared before the binding is registered on the root
        // view.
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
        // Requested only after the flag is set and the lock is released.
        requestRebind();
    }
}
