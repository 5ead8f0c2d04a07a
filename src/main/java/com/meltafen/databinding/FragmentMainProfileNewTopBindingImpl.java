/*
 * Concrete FragmentMainProfileNewTopBinding: it maps the inflated views into a 36-slot array,
 * hands the typed references to its superclass, and pushes the two click listeners and eight
 * strings from MainDialogsFragment.Data onto views. A long bit set records which groups are stale.
 * setTexts and invalidateAll raise bits and request a rebind. executeBindings takes and clears the
 * bits under the object lock, then updates only the groups those bits select. The listener setters
 * in the superclass raise no bit, so the listener branches here run only on a full rebind.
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

public final class FragmentMainProfileNewTopBindingImpl extends FragmentMainProfileNewTopBinding {

    /**
     * Id-to-slot table for slots 11–35, covering views that carry an id but no binding tag;
     * mapBindings fills slots 0–10 from the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of stale groups; 0 means the views match the stored values.
     */
    public long mDirtyFlags;
    /**
     * Text view in slot 4 that shows the title string; the superclass constructor does not take
     * it, so this class holds it.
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

    public FragmentMainProfileNewTopBindingImpl(View view) {
        // The slot count 36 covers indices 0 through 35, the highest index in sViewsWithIds.
        this(view, mapBindings(view, 36, null, sViewsWithIds));
    }

    private FragmentMainProfileNewTopBindingImpl(View view, Object[] bindings) {
        // A view whose type differs from the cast at its slot makes this constructor throw a
        // ClassCastException.
        super(null, view, (TextView) bindings[3], (TopCropImageView) bindings[14], (CircularCardView) bindings[2], (RelativeLayout) bindings[15], (MaterialButton) bindings[7], (MaterialButton) bindings[10], (ConstraintLayout) bindings[30], (CardView) bindings[23], (CardView) bindings[26], (ConstraintLayout) bindings[11], (MaterialButton) bindings[5], (Button) bindings[12], (ImageView) bindings[1], (TextView) bindings[32], (TextView) bindings[31], (FrameLayout) bindings[19], (SwipeRefreshLayout) bindings[0], (RecyclerView) bindings[35], (RelativeLayout) bindings[17], (MaterialButton) bindings[34], (TextView) bindings[28], (TextView) bindings[25], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[33]);
        // Marks all bits; invalidateAll at the end replaces this with 8.
        this.mDirtyFlags = -1;
        // These eleven tagged views fill slots 0–10; their tags are cleared once they have been
        // mapped.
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
        // Records this binding on the root view so it can be found from that view.
        setRootTag(view);
        // After this call the flags are exactly 8, so the first pass sets texts and both
        // listeners.
        invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits atomically keeps a setTexts on another thread from being
        // lost: its bit lands either in this pass or in the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener settingsClickListener = this.mSettingsClickListener;
        View.OnClickListener changeProfileClickListener = this.mChangeProfileClickListener;
        MainDialogsFragment.Data data = this.mTexts;
        // Dirty bits: 1 = settings listener, 2 = change-profile listener, 4 = texts, 8 = rebind all
        long settingsDirty = 9 & dirtyFlags;
        // Bit 8 is part of all three masks (9 = 1|8, 10 = 2|8, 12 = 4|8), so a full rebind selects
        // every group, while bit 4 alone selects only 12.
        long changeProfileDirty = 10 & dirtyFlags;
        long textsDirty = 12 & dirtyFlags;
        String noChat;
        String allowNotificationsButton;
        String hereChat;
        String internetLost;
        String title;
        String choosePartner;
        String snackbarNotificationsRequestTitle;
        // A text change with mTexts null leaves these locals null, so all eight text views below
        // receive null.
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
        // Example: flags of 12 (4|8) give textsDirty 12, changeProfileDirty 8 and settingsDirty 8,
        // so all three blocks run.
        if (textsDirty != 0) {
            TextViewBindingAdapter.setText(this.addPhotoButton, allowNotificationsButton);
            TextViewBindingAdapter.setText(this.buySuperlikeMainProfileBtn, noChat);
            TextViewBindingAdapter.setText(this.buySuperlikeMainProfileBtnSubbed, hereChat);
            TextViewBindingAdapter.setText(this.editMainProfile, internetLost);
            TextViewBindingAdapter.setText(this.mboundView4, title);
            TextViewBindingAdapter.setText(this.superlikeDescrTextMainProfileSubbed, snackbarNotificationsRequestTitle);
            TextViewBindingAdapter.setText(this.superlikeTitleTextMainProfile, choosePartner);
            // The superlike title text and its subscribed counterpart both show choose_partner.
            TextViewBindingAdapter.setText(this.superlikeTitleTextMainProfileSubbed, choosePartner);
        }
        if (changeProfileDirty != 0) {
            // The avatar frame and the edit button share the change-profile listener.
            this.avatarImageViewLayout.setOnClickListener(changeProfileClickListener);
            this.editMainProfile.setOnClickListener(changeProfileClickListener);
        }
        // The settings icon gets its listener from here only when bit 1 or 8 was set.
        if (settingsDirty != 0) {
            this.imageViewSettings.setOnClickListener(settingsClickListener);
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass, and after any setTexts or
            // invalidateAll that has not yet been applied.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 8; nothing is lost, since 8 selects every group.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public final void setTexts(MainDialogsFragment.Data data) {
        // Stored before bit 4 is raised under the lock, so the pass that sees the bit reads this
        // data.
        this.mTexts = data;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies observers immediately; the views update later, when the requested rebind runs
        // executeBindings.
        notifyChange();
        super.requestRebind();
    }
}
