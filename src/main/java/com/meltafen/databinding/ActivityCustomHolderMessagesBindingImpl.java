/*
 * Concrete binding with no bound variables; its only state is mDirtyFlags. invalidateAll sets the
 * flag to 1 and asks for a rebind, executeBindings clears it to 0, and hasPendingBindings reports
 * whether it is nonzero. Views arrive ready-made through the constructor and go straight to the
 * superclass.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.meltafen.R;
import com.yalantis.ucrop.view.TopCropImageView;

public final class ActivityCustomHolderMessagesBindingImpl extends ActivityCustomHolderMessagesBinding {
    /**
     * Static table filled once when the class loads. Its keys map to slot numbers 1 to 8, with
     * R.id.toolbar in slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays 0 after construction because the constructor never sets it, so hasPendingBindings is
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296392, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131296410, 3);
        sViewsWithIds.put(2131297479, 4);
        sViewsWithIds.put(2131296977, 5);
        sViewsWithIds.put(2131297135, 6);
        sViewsWithIds.put(2131296978, 7);
        sViewsWithIds.put(2131296854, 8);
    }

    public ActivityCustomHolderMessagesBindingImpl(View view, AppBarLayout appBarLayout, ImageView backButtonImageView, MessageInput input, TopCropImageView messageUserAvatar, MessagesList messagesList, ProgressBar progressBar, RelativeLayout rootContainer, TextView textViewTitle, Toolbar toolbar) {
        super(view, appBarLayout, backButtonImageView, input, messageUserAvatar, messagesList, progressBar, rootContainer, textViewTitle, toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Clears the flag under the same monitor that hasPendingBindings and invalidateAll use.
        // There are no views to update.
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
        // The flag is set inside the lock, but requestRebind is called after the lock is released,
        // so the rebind request never runs while holding this object's monitor.
        requestRebind();
    }
}
