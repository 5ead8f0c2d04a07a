/*
 * Binds a block-user dialog layout with a photo, two text views and a list; it declares no
 * variables, so mDirtyFlags only reports whether a refresh is pending.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meltafen.R;
import com.yalantis.ucrop.view.TopCropImageView;

public final class FragmentDialogBlockUserBindingImpl extends FragmentDialogBlockUserBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This table maps seven layout ids to slots 1 to 7; the constructor below takes its views
        // directly and does not read it.
        sViewsWithIds.put(R.id.rectangle, 1);
        sViewsWithIds.put(R.id.block_user_photo, 2);
        sViewsWithIds.put(R.id.block_user_image_view, 3);
        sViewsWithIds.put(R.id.top_text, 4);
        sViewsWithIds.put(R.id.descr_text_block, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
    }

    public FragmentDialogBlockUserBindingImpl(DataBindingComponent bindingComponent, View root, TopCropImageView blockUserPhoto,
            TextView descrTextBlock, RecyclerView recyclerView, TextView topText) {
        // The caller supplies the views and the flags start at 0, so hasPendingBindings returns
        // false until invalidateAll sets 0x1.
        super(bindingComponent, root, blockUserPhoto, descrTextBlock, recyclerView, topText);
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
            // Clearing the flags under the lock is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
}
