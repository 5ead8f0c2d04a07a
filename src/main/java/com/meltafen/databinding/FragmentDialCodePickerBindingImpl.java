/*
 * Binds a dial-code picker layout that holds a search field and a list; with no variables to bind,
 * its dirty flags only record whether a refresh is pending.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meltafen.R;

public final class FragmentDialCodePickerBindingImpl extends FragmentDialCodePickerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchCountryEditText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentDialCodePickerBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            AppCompatEditText searchCountryEditText) {
        // The caller supplies the views and no invalidateAll runs here, so mDirtyFlags keeps its
        // default of 0 until invalidateAll sets 0x1.
        super(bindingComponent, root, recyclerView, searchCountryEditText);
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
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
}
