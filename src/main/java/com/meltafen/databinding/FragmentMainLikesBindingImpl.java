/*
 * Binds a MainLikesFragment.Data holder to the likes screen, putting its title, likes, mutualLikes
 * and superlikes strings into allLikesTitle and the three chip labels. setTexts stores the holder
 * and sets bit 0x1, and invalidateAll sets bit 0x2; both then request a rebind. executeBindings
 * later takes and clears the flags under the instance lock. If either bit was set, it pushes all
 * four strings to their views in one pass, and hasPendingBindings reports whether any bit is still
 * waiting.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.meltafen.R$id;
import com.meltafen.view.fragment.mainLikes.MainLikesFragment;
import com.google.android.material.chip.Chip;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FragmentMainLikesBindingImpl extends FragmentMainLikesBinding {

    /**
     * Associates each listed layout view id with an integer index, 5 through 15 in the order
     * given; it is static, so one table serves every instance.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.view_align, 5);
        sViewsWithIds.put(R$id.chipScroll, 6);
        sViewsWithIds.put(R$id.relationsContainer, 7);
        sViewsWithIds.put(R$id.like_frame, 8);
        sViewsWithIds.put(R$id.chip_likes_count, 9);
        sViewsWithIds.put(R$id.mutual_like_frame, 10);
        sViewsWithIds.put(R$id.chip_mutual_likes_count, 11);
        sViewsWithIds.put(R$id.super_like_frame, 12);
        sViewsWithIds.put(R$id.chip_superlikes_likes_count, 13);
        sViewsWithIds.put(R$id.relations_viewpager, 14);
        sViewsWithIds.put(R$id.viewDisableLayout, 15);
    }

    /**
     * The view arguments go straight to FragmentMainLikesBinding in the same order; this class
     * adds no state beyond mDirtyFlags.
     */
    public FragmentMainLikesBindingImpl(DataBindingComponent bindingComponent, View root, TextView allLikesTitle,
            Chip chipLikes, Chip chipLikesCount, Chip chipMutualLikes, Chip chipMutualLikesCount,
            HorizontalScrollView chipScroll, Chip chipSuperlikes, Chip chipSuperlikesLikesCount,
            FrameLayout likeFrame, FrameLayout mutualLikeFrame, ViewPager2 relationsViewpager,
            ConstraintLayout relationsContainer, FrameLayout superLikeFrame, View viewDisableLayout) {
        super(bindingComponent, root, allLikesTitle, chipLikes, chipLikesCount, chipMutualLikes, chipMutualLikesCount,
                chipScroll, chipSuperlikes, chipSuperlikesLikesCount, likeFrame, mutualLikeFrame, relationsViewpager,
                relationsContainer, superLikeFrame, viewDisableLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is replaced; nothing
                // is lost because the 0x3 mask in executeBindings lets 0x2 load the texts too.
                mDirtyFlags = 0x2L;
        }
        // Runs after the flag is written, so a rebind that starts at once already sees the 0x2
        // bit.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTexts(@Nullable MainLikesFragment.Data Texts) {
        // The field is written before the bit is set, so the pass that sees 0x1 reads this holder;
        // null is accepted and later sends null to all four views.
        this.mTexts = Texts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Change listeners are told about property id 0 before the rebind is scheduled.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setTexts arriving during
            // this pass sets a fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textsLikes = null;
        // Read once so all four strings come from the same holder even if setTexts runs meanwhile.
        MainLikesFragment.Data texts = mTexts;
        String textsSuperlikes = null;
        String textsMutualLikes = null;
        String textsTitle = null;

        // Example: after only setTexts the flags are 0x1, and 0x1 & 0x3 = 0x1; after only
        // invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. Either way the strings load, while a
        // pass with flags 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null holder leaves all four locals null, and the block below still applies
                // them.
                if (texts != null) {
                    textsLikes = texts.likes;
                    textsSuperlikes = texts.superlikes;
                    textsMutualLikes = texts.mutualLikes;
                    textsTitle = texts.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.allLikesTitle, textsTitle);
            TextViewBindingAdapter.setText(this.chipLikes, textsLikes);
            TextViewBindingAdapter.setText(this.chipMutualLikes, textsMutualLikes);
            TextViewBindingAdapter.setText(this.chipSuperlikes, textsSuperlikes);
        }
    }
    // 0x1: texts changed, 0x2: everything invalidated
    public long mDirtyFlags;
}
