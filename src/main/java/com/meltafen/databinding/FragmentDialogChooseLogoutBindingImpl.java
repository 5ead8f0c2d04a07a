/*
 * Binds a logout-choice dialog layout with a title text and a list; as there are no variables, its
 * flags only record whether a refresh is pending.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meltafen.R;

public final class FragmentDialogChooseLogoutBindingImpl extends FragmentDialogChooseLogoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rectangle, 1);
        sViewsWithIds.put(R.id.top_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.bottom_view, 4);
    }

    public FragmentDialogChooseLogoutBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            TextView topText) {
        // Both views come straight from the caller; the flags start at 0, and invalidateAll sets
        // 0x1, the only bit this class uses.
        super(bindingComponent, root, recyclerView, topText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so this only resets the flags under the same lock that invalidateAll
        // uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
}
