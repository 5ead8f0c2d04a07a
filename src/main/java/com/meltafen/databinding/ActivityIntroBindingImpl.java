/*
 * Binds the intro layout using views the caller passes in directly rather than by mapping a view
 * tree, and its only bound effect is clearing the no-internet text. invalidateAll sets bit 0x2 and
 * requests a rebind; executeBindings takes and clears the bits under the lock and, when any bit in
 * 0x3 is set, sets textViewNoInternet to null.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.meltafen.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActivityIntroBindingImpl extends ActivityIntroBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edentIntroView, 2);
        sViewsWithIds.put(R.id.textViewSlogan, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.introImageViewDebugSettings, 5);
    }

    /**
     * Starts at zero, so hasPendingBindings reports false until invalidateAll runs.
     */
    public long mDirtyFlags;

    public ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root,
            Button introImageViewDebugSettings,
            ProgressBar progressBar,
            TextView textViewNoInternet,
            TextView textViewSlogan) {
        super(bindingComponent, root, introImageViewDebugSettings, progressBar, textViewNoInternet,
                textViewSlogan);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A null value makes the adapter clear the text, so every pass leaves textViewNoInternet
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewNoInternet, null);
        }
    }
}
