/*
 * Declares the view references and bound variables for the main profile screen, capturing each
 * view once in the constructor as a final field so callers reach it without lookups. The variables
 * are a TooltipPopup used as the text source and three click listeners. setTexts is left abstract.
 * FragmentMainProfileBindingImpl stores that value, marks it dirty, and during executeBindings
 * copies four of its fields and the three listeners onto views.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipPopup;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltafen.view.custom.CircularCardView;
import com.meltafen.view.fragment.mainProfile.MainProfileFragment$initFormViews$1$8;
import com.meltafen.view.fragment.mainProfile.MainProfileFragment$initFormViews$1$9;
import com.yalantis.ucrop.view.TopCropImageView;

public abstract class FragmentMainProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView addPhotoButton;
    @NonNull
    public final TopCropImageView avatarImageView;
    @NonNull
    public final CircularCardView avatarImageViewLayout;
    @NonNull
    public final RelativeLayout avatarProgressBarLayout;
    @NonNull
    public final Button bottomSubscribedShowPremiumRules;
    @NonNull
    public final CardView cardViewFeedback;
    @NonNull
    public final CardView cardViewSuperLike;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView feedbackImage;
    @NonNull
    public final Group groupSubscribed;
    @NonNull
    public final Group groupUnsubscribed;
    @NonNull
    public final Button imageViewDebugSettings;
    @NonNull
    public final ImageView imageViewInfo;
    @NonNull
    public final ImageView imageViewProfileSettings;
    @NonNull
    public final ImageView imageViewSettings;
    @NonNull
    public final TextView openEdenTextView;
    @NonNull
    public final TextView premiumDescriptionText;
    @NonNull
    public final TextView premiumTitleText;
    @NonNull
    public final SwipeRefreshLayout profileSwipeContainer;
    @NonNull
    public final RelativeLayout relativeLayoutBanned;
    @NonNull
    public final RelativeLayout relativeLayoutPay;
    @NonNull
    public final Button showSubscriptionDetails;
    @NonNull
    public final TextView subscribedText;
    @NonNull
    public final TextView superlikeCountTextView;
    @NonNull
    public final TextView textViewDenied;
    @NonNull
    public final TextView textViewNameAge;
    @NonNull
    public final TextView textViewPhoneMail;
    @NonNull
    public final TextView threeDaysTrialTextView;
    @NonNull
    public final TextView writeFeedbackText;
    @NonNull
    public final TextView yourSuperlikesText;
    // variables
    public TooltipPopup mTexts;
    /**
     * mSettingsClickListener and mChangeProfileClickListener share the type
     * MainProfileFragment$initFormViews$1$9, while mAvatarClickListener uses
     * MainProfileFragment$initFormViews$1$8. Assigning any of these public fields directly sets no
     * dirty bit. FragmentMainProfileBindingImpl therefore puts them on views only during an
     * executeBindings pass whose flags include their bit, for example one that follows
     * invalidateAll.
     */
    public MainProfileFragment$initFormViews$1$9 mSettingsClickListener;
    /**
     * The Impl attaches this one to imageViewProfileSettings, not to the avatar view.
     */
    public MainProfileFragment$initFormViews$1$9 mChangeProfileClickListener;
    /**
     * The Impl attaches this one to avatarImageViewLayout.
     */
    public MainProfileFragment$initFormViews$1$8 mAvatarClickListener;

    /**
     * Arguments must arrive in the listed order, since each is stored by position into the field
     * of the same name.
     */
    public FragmentMainProfileBinding(DataBindingComponent _bindingComponent, View _root
        , TextView addPhotoButton
        , TopCropImageView avatarImageView
        , CircularCardView avatarImageViewLayout
        , RelativeLayout avatarProgressBarLayout
        , Button bottomSubscribedShowPremiumRules
        , CardView cardViewFeedback
        , CardView cardViewSuperLike
        , ConstraintLayout container
        , ImageView feedbackImage
        , Group groupSubscribed
        , Group groupUnsubscribed
        , Button imageViewDebugSettings
        , ImageView imageViewInfo
        , ImageView imageViewProfileSettings
        , ImageView imageViewSettings
        , TextView openEdenTextView
        , TextView premiumDescriptionText
        , TextView premiumTitleText
        , SwipeRefreshLayout profileSwipeContainer
        , RelativeLayout relativeLayoutBanned
        , RelativeLayout relativeLayoutPay
        , Button showSubscriptionDetails
        , TextView subscribedText
        , TextView superlikeCountTextView
        , TextView textViewDenied
        , TextView textViewNameAge
        , TextView textViewPhoneMail
        , TextView threeDaysTrialTextView
        , TextView writeFeedbackText
        , TextView yourSuperlikesText
    ) {
        // 0 is the local field count passed to ViewDataBinding, so this binding registers no
        // observable fields for change tracking.
        super(_bindingComponent, _root, 0);
        this.addPhotoButton = addPhotoButton;
        this.avatarImageView = avatarImageView;
        this.avatarImageViewLayout = avatarImageViewLayout;
        this.avatarProgressBarLayout = avatarProgressBarLayout;
        this.bottomSubscribedShowPremiumRules = bottomSubscribedShowPremiumRules;
        this.cardViewFeedback = cardViewFeedback;
        this.cardViewSuperLike = cardViewSuperLike;
        this.container = container;
        this.feedbackImage = feedbackImage;
        this.groupSubscribed = groupSubscribed;
        this.groupUnsubscribed = groupUnsubscribed;
        this.imageViewDebugSettings = imageViewDebugSettings;
        this.imageViewInfo = imageViewInfo;
        this.imageViewProfileSettings = imageViewProfileSettings;
        this.imageViewSettings = imageViewSettings;
        this.openEdenTextView = openEdenTextView;
        this.premiumDescriptionText = premiumDescriptionText;
        this.premiumTitleText = premiumTitleText;
        this.profileSwipeContainer = profileSwipeContainer;
        this.relativeLayoutBanned = relativeLayoutBanned;
        this.relativeLayoutPay = relativeLayoutPay;
        this.showSubscriptionDetails = showSubscriptionDetails;
        this.subscribedText = subscribedText;
        this.superlikeCountTextView = superlikeCountTextView;
        this.textViewDenied = textViewDenied;
        this.textViewNameAge = textViewNameAge;
        this.textViewPhoneMail = textViewPhoneMail;
        this.threeDaysTrialTextView = threeDaysTrialTextView;
        this.writeFeedbackText = writeFeedbackText;
        this.yourSuperlikesText = yourSuperlikesText;
    }
    /**
     * The Impl stores the value, sets dirty bit 0x8 and schedules a rebind; null is accepted, and
     * on the next pass the four bound text views receive null.
     */
    public abstract void setTexts(@Nullable TooltipPopup Texts);

}
