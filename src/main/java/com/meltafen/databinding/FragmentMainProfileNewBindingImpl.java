/*
 * Binds a profile layout's views to a settings click listener, a change-profile click listener and
 * a MainDialogsFragment.Data text holder, and tracks which of these still have to be applied in a
 * bit set. The constructor maps the inflated tree into 36 slots, passes the typed views to the
 * superclass and marks everything dirty. setTexts stores new texts, raises bit 4 and requests a
 * rebind. executeBindings takes and clears the bits under the object lock, then copies only the
 * stale groups onto the views. hasPendingBindings reports whether any bit is still waiting.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltafen.R;
import com.meltafen.view.custom.CircularCardView;
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment;
import com.google.android.material.button.MaterialButton;
import com.yalantis.ucrop.view.TopCropImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FragmentMainProfileNewBindingImpl extends FragmentMainProfileNewBinding {

    /**
     * Maps view ids to slots 11–35 of the 36-slot bindings array for views that have an id but no
     * binding tag; slots 0–10 hold the views mapBindings finds by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits read and cleared by executeBindings; each set bit names a group of views
     * to re-apply, and 0 means nothing is pending.
     */
    public long mDirtyFlags;
    /**
     * Slot-4 view that receives the title text; it is not among the views passed to the superclass
     * constructor, so it is kept here.
     */
    public final TextView mboundView4;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.imageViewDebugSettings, 12);
        sViewsWithIds.put(R.id.top_background_main_profile, 13);
        sViewsWithIds.put(R.id.avatarImageView, 14);
        sViewsWithIds.put(R.id.avatarProgressBarLayout, 15);
        sViewsWithIds.put(R.id.avatarProgressBar, 16);
        sViewsWithIds.put(R.id.relativeLayoutBanned, 17);
        sViewsWithIds.put(R.id.textViewDenied, 18);
        sViewsWithIds.put(R.id.premium_view, 19);
        sViewsWithIds.put(R.id.textViewName, 20);
        sViewsWithIds.put(R.id.textViewAge, 21);
        sViewsWithIds.put(R.id.textViewPhoneMail, 22);
        sViewsWithIds.put(R.id.cardViewSuperLikeNotSubbed, 23);
        sViewsWithIds.put(R.id.superlike_image, 24);
        sViewsWithIds.put(R.id.superlike_count_text_main_profile, 25);
        sViewsWithIds.put(R.id.cardViewSuperLikeSubbed, 26);
        sViewsWithIds.put(R.id.superlike_image_subbed, 27);
        sViewsWithIds.put(R.id.superlike_count_subbed, 28);
        sViewsWithIds.put(R.id.barrier_superlikes_main_profile, 29);
        sViewsWithIds.put(R.id.cardViewSubscribed, 30);
        sViewsWithIds.put(R.id.premium_title_text, 31);
        sViewsWithIds.put(R.id.premium_description_text, 32);
        sViewsWithIds.put(R.id.threeDaysTrialTextView, 33);
        sViewsWithIds.put(R.id.subscribe_button, 34);
        sViewsWithIds.put(R.id.recycler_view_benefits, 35);
    }

    public FragmentMainProfileNewBindingImpl(View view) {
        // 36 is one more than the highest slot index (35) used in sViewsWithIds, so every mapped
        // view has a place in the array.
        this(view, mapBindings(view, 36, null, sViewsWithIds));
    }

    private FragmentMainProfileNewBindingImpl(View view, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot, otherwise construction
        // fails with a ClassCastException.
        super(null, view, (TextView) bindings[3], (TopCropImageView) bindings[14], (CircularCardView) bindings[2], (RelativeLayout) bindings[15], (MaterialButton) bindings[7], (MaterialButton) bindings[10], (ConstraintLayout) bindings[30], (CardView) bindings[23], (CardView) bindings[26], (ConstraintLayout) bindings[11], (MaterialButton) bindings[5], (Button) bindings[12], (ImageView) bindings[1], (TextView) bindings[32], (TextView) bindings[31], (FrameLayout) bindings[19], (SwipeRefreshLayout) bindings[0], (RecyclerView) bindings[35], (RelativeLayout) bindings[17], (MaterialButton) bindings[34], (TextView) bindings[28], (TextView) bindings[25], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[33]);
        // Sets every bit, but invalidateAll below overwrites the value with 8 before any rebind
        // runs.
        this.mDirtyFlags = -1;
        // The eleven views whose tags are cleared here are the tagged ones in slots 0–10; once
        // mapped, their tag is free for other use.
        this.addPhotoButton.setTag(null);
        this.avatarImageViewLayout.setTag(null);
        this.buySuperlikeMainProfileBtn.setTag(null);
        this.buySuperlikeMainProfileBtnSubbed.setTag(null);
        this.editMainProfile.setTag(null);
        this.imageViewSettings.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.profileSwipeContainer.setTag(null);
        this.superlikeDescrTextMainProfileSubbed.setTag(null);
        this.superlikeTitleTextMainProfile.setTag(null);
        this.superlikeTitleTextMainProfileSubbed.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Leaves mDirtyFlags at 8, so the first executeBindings applies the texts and both
        // listeners.
        invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a concurrent setTexts either lands in
        // this pass or leaves its bit for the next pass, so no change is dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener settingsClickListener = this.mSettingsClickListener;
        View.OnClickListener changeProfileClickListener = this.mChangeProfileClickListener;
        MainDialogsFragment.Data data = this.mTexts;
        // Dirty bits: 1 = settings listener, 2 = change-profile listener, 4 = texts, 8 = rebind all
        long settingsDirty = 9 & dirtyFlags;
        // Each mask pairs a group's own bit with bit 8: 9 = 1|8, 10 = 2|8 and 12 = 4|8. With flags
        // at 8, all three results are nonzero.
        long changeProfileDirty = 10 & dirtyFlags;
        long textsDirty = 12 & dirtyFlags;
        String noChat;
        String allowNotificationsButton;
        String hereChat;
        String internetLost;
        String title;
        String choosePartner;
        String snackbarNotificationsRequestTitle;
        // With a text change but null data, the locals stay null and the block below sets all
        // eight text views to null, clearing their previous strings.
        if (textsDirty == 0 || data == null) {
            noChat = null;
            allowNotificationsButton = null;
            hereChat = null;
            internetLost = null;
            title = null;
            choosePartner = null;
            snackbarNotificationsRequestTitle = null;
        } else {
            allowNotificationsButton = data.allow_notifications_button;
            snackbarNotificationsRequestTitle = data.snackbar_notifications_reguest_title;
            noChat = data.noChat;
            internetLost = data.internetLost;
            choosePartner = data.choose_partner;
            title = data.title;
            hereChat = data.hereChat;
        }
        // Example: after setTexts alone the flags are 4, so 12&4 = 4 runs this block while 10&4
        // and 9&4 are 0 and the listeners are left untouched.
        if (textsDirty != 0) {
            TextViewBindingAdapter.setText(this.addPhotoButton, allowNotificationsButton);
            TextViewBindingAdapter.setText(this.buySuperlikeMainProfileBtn, noChat);
            TextViewBindingAdapter.setText(this.buySuperlikeMainProfileBtnSubbed, hereChat);
            TextViewBindingAdapter.setText(this.editMainProfile, internetLost);
            TextViewBindingAdapter.setText(this.mboundView4, title);
            TextViewBindingAdapter.setText(this.superlikeDescrTextMainProfileSubbed, snackbarNotificationsRequestTitle);
            TextViewBindingAdapter.setText(this.superlikeTitleTextMainProfile, choosePartner);
            // choose_partner fills both superlike title views, the subscribed one and the other.
            TextViewBindingAdapter.setText(this.superlikeTitleTextMainProfileSubbed, choosePartner);
        }
        if (changeProfileDirty != 0) {
            // One listener serves both the avatar frame and the edit button.
            this.avatarImageViewLayout.setOnClickListener(changeProfileClickListener);
            this.editMainProfile.setOnClickListener(changeProfileClickListener);
        }
        if (settingsDirty != 0) {
            this.imageViewSettings.setOnClickListener(settingsClickListener);
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setTexts or invalidateAll until the next pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of ORing drops any pending single bits, but bit 8 already
            // selects all three groups in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public final void setTexts(MainDialogsFragment.Data data) {
        // Written before bit 4 is raised under the lock, so an executeBindings that sees the bit
        // also reads this new data.
        this.mTexts = data;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Fires the inherited change notification at once, while the views themselves change only
        // when the requested rebind runs executeBindings.
        notifyChange();
        super.requestRebind();
    }
}
