/*
 * Fills in the profile binding at runtime: setTexts stores a TooltipPopup and sets bit 0x8,
 * invalidateAll sets bit 0x10, and both request a rebind. executeBindings takes and clears the
 * flags under the instance lock, then four separate masks decide what to apply. Four fields of the
 * TooltipPopup, cast to String, go to addPhotoButton, bottomSubscribedShowPremiumRules,
 * showSubscriptionDetails and subscribedText. The three base-class listener fields go to the
 * avatar layout, the profile-settings icon and the settings icon, and hasPendingBindings reports
 * whether any flag is still waiting.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipPopup;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltafen.R$id;
import com.meltafen.view.custom.CircularCardView;
import com.meltafen.view.fragment.mainProfile.MainProfileFragment$initFormViews$1$8;
import com.meltafen.view.fragment.mainProfile.MainProfileFragment$initFormViews$1$9;
import com.yalantis.ucrop.view.TopCropImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FragmentMainProfileBindingImpl extends FragmentMainProfileBinding {

    /**
     * Associates each listed layout view id with an integer index, 8 through 34; several listed
     * ids, such as avatarProgressBar, superlike_image and cardViewSubscribed, have no matching
     * field in the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.container, 8);
        sViewsWithIds.put(R$id.imageViewInfo, 9);
        sViewsWithIds.put(R$id.imageViewDebugSettings, 10);
        sViewsWithIds.put(R$id.avatarImageView, 11);
        sViewsWithIds.put(R$id.avatarProgressBarLayout, 12);
        sViewsWithIds.put(R$id.avatarProgressBar, 13);
        sViewsWithIds.put(R$id.relativeLayoutBanned, 14);
        sViewsWithIds.put(R$id.textViewDenied, 15);
        sViewsWithIds.put(R$id.textViewNameAge, 16);
        sViewsWithIds.put(R$id.textViewPhoneMail, 17);
        sViewsWithIds.put(R$id.center_horizontal_guideline, 18);
        sViewsWithIds.put(R$id.cardViewSuperLike, 19);
        sViewsWithIds.put(R$id.superlike_image, 20);
        sViewsWithIds.put(R$id.superlikeCountTextView, 21);
        sViewsWithIds.put(R$id.yourSuperlikesText, 22);
        sViewsWithIds.put(R$id.cardViewFeedback, 23);
        sViewsWithIds.put(R$id.feedback_image, 24);
        sViewsWithIds.put(R$id.write_feedback_text, 25);
        sViewsWithIds.put(R$id.cardViewSubscribed, 26);
        sViewsWithIds.put(R$id.group_unsubscribed, 27);
        sViewsWithIds.put(R$id.group_subscribed, 28);
        sViewsWithIds.put(R$id.premium_title_text, 29);
        sViewsWithIds.put(R$id.premium_description_text, 30);
        sViewsWithIds.put(R$id.threeDaysTrialTextView, 31);
        sViewsWithIds.put(R$id.relativeLayoutPay, 32);
        sViewsWithIds.put(R$id.openEdenTextView, 33);
        sViewsWithIds.put(R$id.subscribed_image_view, 34);
    }

    /**
     * Forwards every view to FragmentMainProfileBinding unchanged and in the same order.
     */
    public FragmentMainProfileBindingImpl(DataBindingComponent bindingComponent, View root, TextView addPhotoButton,
            TopCropImageView avatarImageView, CircularCardView avatarImageViewLayout,
            RelativeLayout avatarProgressBarLayout, Button bottomSubscribedShowPremiumRules, CardView cardViewFeedback,
            CardView cardViewSuperLike, ConstraintLayout container, ImageView feedbackImage, Group groupSubscribed,
            Group groupUnsubscribed, Button imageViewDebugSettings, ImageView imageViewInfo,
            ImageView imageViewProfileSettings, ImageView imageViewSettings, TextView openEdenTextView,
            TextView premiumDescriptionText, TextView premiumTitleText, SwipeRefreshLayout profileSwipeContainer,
            RelativeLayout relativeLayoutBanned, RelativeLayout relativeLayoutPay, Button showSubscriptionDetails,
            TextView subscribedText, TextView superlikeCountTextView, TextView textViewDenied, TextView textViewNameAge,
            TextView textViewPhoneMail, TextView threeDaysTrialTextView, TextView writeFeedbackText,
            TextView yourSuperlikesText) {
        super(bindingComponent, root, addPhotoButton, avatarImageView, avatarImageViewLayout, avatarProgressBarLayout,
                bottomSubscribedShowPremiumRules, cardViewFeedback, cardViewSuperLike, container, feedbackImage,
                groupSubscribed, groupUnsubscribed, imageViewDebugSettings, imageViewInfo, imageViewProfileSettings,
                imageViewSettings, openEdenTextView, premiumDescriptionText, premiumTitleText, profileSwipeContainer,
                relativeLayoutBanned, relativeLayoutPay, showSubscriptionDetails, subscribedText,
                superlikeCountTextView, textViewDenied, textViewNameAge, textViewPhoneMail, threeDaysTrialTextView,
                writeFeedbackText, yourSuperlikesText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all four masks in executeBindings (0x18, 0x14, 0x12 and 0x11),
                // so a full invalidation re-applies the texts and all three listeners; the plain
                // assignment drops other pending bits because this one covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a bit set by setTexts or invalidateAll has not been consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTexts(@Nullable TooltipPopup Texts) {
        // Written before bit 0x8 is set, so the pass that sees the bit reads this value.
        this.mTexts = Texts;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners hear property id 0, and only then is a rebind scheduled.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a change made during this pass sets a new
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and texts are read into locals once, so every view in this pass gets a value
        // from the same snapshot.
        MainProfileFragment$initFormViews$1$9 settingsClickListener = mSettingsClickListener;
        MainProfileFragment$initFormViews$1$9 changeProfileClickListener = mChangeProfileClickListener;
        MainProfileFragment$initFormViews$1$8 avatarClickListener = mAvatarClickListener;
        TooltipPopup texts = mTexts;
        String textsSubscribedText = null;
        String textsAddPhotoButton = null;
        String textsShowPremiumRules = null;
        String textsShowSubscriptionDetails = null;

        // Example: flags 0x8 after setTexts give 0x8 & 0x18 = 0x8, so the strings load, while 0x8
        // & 0x14, 0x8 & 0x12 and 0x8 & 0x11 are all 0, so no listener is touched. Flags 0x10 after
        // invalidateAll pass every mask.
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null TooltipPopup the four strings stay null and are still pushed to the
                // views below.
                if (texts != null) {
                    // Each field is cast to String as it is read: mTmpDisplayFrame feeds
                    // subscribedText, mLayoutParams feeds addPhotoButton, mTmpAppPos feeds the
                    // premium-rules button and mTmpAnchorPos feeds showSubscriptionDetails.
                    textsSubscribedText = (String) texts.mTmpDisplayFrame;
                    textsAddPhotoButton = (String) texts.mLayoutParams;
                    textsShowPremiumRules = (String) texts.mTmpAppPos;
                    textsShowSubscriptionDetails = (String) texts.mTmpAnchorPos;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.addPhotoButton, textsAddPhotoButton);
            TextViewBindingAdapter.setText(this.bottomSubscribedShowPremiumRules, textsShowPremiumRules);
            TextViewBindingAdapter.setText(this.showSubscriptionDetails, textsShowSubscriptionDetails);
            TextViewBindingAdapter.setText(this.subscribedText, textsSubscribedText);
        }
        // The avatar listener is keyed to bit 0x4, the profile-settings listener to 0x2 and the
        // settings listener to 0x1, each combined with 0x10; a null listener is applied as it is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.avatarImageViewLayout.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.imageViewProfileSettings.setOnClickListener(changeProfileClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.imageViewSettings.setOnClickListener(settingsClickListener);
        }
    }
    // 0x1: settings listener, 0x2: change-profile listener, 0x4: avatar listener,
    // 0x8: texts changed, 0x10: everything invalidated
    public long mDirtyFlags;
}
