/*
 * Declares the view references and variables for the newer main profile layout, building on
 * MappedBinding rather than on ViewDataBinding directly. Views are captured once in the
 * constructor as final fields. The text holder is a MainDialogsFragment.Data set through the
 * abstract setTexts and read back through getTexts. Unlike FragmentMainProfileBinding, its
 * click-listener setters attach the listener to the views at once, with no dirty flag or rebind
 * step, and remember it for the getters.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltafen.view.custom.CircularCardView;
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment;
import com.google.android.material.button.MaterialButton;
import com.yalantis.ucrop.view.TopCropImageView;

public abstract class FragmentMainProfileNewBinding extends MappedBinding {
    /**
     * The view fields are final and set by the constructor; the superlike views come in not-subbed
     * and subbed pairs, such as cardViewSuperLikeNotSubbed and cardViewSuperLikeSubbed, each held
     * in its own field.
     */
    @NonNull
    public final TextView addPhotoButton;
    @NonNull
    public final TopCropImageView avatarImageView;
    @NonNull
    public final CircularCardView avatarImageViewLayout;
    @NonNull
    public final RelativeLayout avatarProgressBarLayout;
    @NonNull
    public final MaterialButton buySuperlikeMainProfileBtn;
    @NonNull
    public final MaterialButton buySuperlikeMainProfileBtnSubbed;
    @NonNull
    public final ConstraintLayout cardViewSubscribed;
    @NonNull
    public final CardView cardViewSuperLikeNotSubbed;
    @NonNull
    public final CardView cardViewSuperLikeSubbed;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton editMainProfile;
    @NonNull
    public final Button imageViewDebugSettings;
    @NonNull
    public final ImageView imageViewSettings;
    @NonNull
    public final TextView premiumDescriptionText;
    @NonNull
    public final TextView premiumTitleText;
    @NonNull
    public final FrameLayout premiumView;
    @NonNull
    public final SwipeRefreshLayout profileSwipeContainer;
    @NonNull
    public final RecyclerView recyclerViewBenefits;
    @NonNull
    public final RelativeLayout relativeLayoutBanned;
    @NonNull
    public final MaterialButton subscribeButton;
    @NonNull
    public final TextView superlikeCountSubbed;
    @NonNull
    public final TextView superlikeCountTextMainProfile;
    @NonNull
    public final TextView superlikeDescrTextMainProfileSubbed;
    @NonNull
    public final TextView superlikeTitleTextMainProfile;
    @NonNull
    public final TextView superlikeTitleTextMainProfileSubbed;
    @NonNull
    public final TextView textViewAge;
    @NonNull
    public final TextView textViewDenied;
    @NonNull
    public final TextView textViewName;
    @NonNull
    public final TextView textViewPhoneMail;
    @NonNull
    public final TextView threeDaysTrialTextView;
    // variables
    public MainDialogsFragment.Data mTexts;
    /**
     * Set by setSettingsClickListener, which also attaches it to imageViewSettings; assigning this
     * public field directly attaches nothing to any view.
     */
    public View.OnClickListener mSettingsClickListener;
    /**
     * setChangeProfileClickListener puts one listener on both avatarImageViewLayout and
     * editMainProfile; assigning the field directly attaches nothing.
     */
    public View.OnClickListener mChangeProfileClickListener;

    /**
     * Arguments must match the declared order, since each is stored by position into its
     * same-named field.
     */
    public FragmentMainProfileNewBinding(DataBindingComponent _bindingComponent, View _root
        , TextView addPhotoButton
        , TopCropImageView avatarImageView
        , CircularCardView avatarImageViewLayout
        , RelativeLayout avatarProgressBarLayout
        , MaterialButton buySuperlikeMainProfileBtn
        , MaterialButton buySuperlikeMainProfileBtnSubbed
        , ConstraintLayout cardViewSubscribed
        , CardView cardViewSuperLikeNotSubbed
        , CardView cardViewSuperLikeSubbed
        , ConstraintLayout container
        , MaterialButton editMainProfile
        , Button imageViewDebugSettings
        , ImageView imageViewSettings
        , TextView premiumDescriptionText
        , TextView premiumTitleText
        , FrameLayout premiumView
        , SwipeRefreshLayout profileSwipeContainer
        , RecyclerView recyclerViewBenefits
        , RelativeLayout relativeLayoutBanned
        , MaterialButton subscribeButton
        , TextView superlikeCountSubbed
        , TextView superlikeCountTextMainProfile
        , TextView superlikeDescrTextMainProfileSubbed
        , TextView superlikeTitleTextMainProfile
        , TextView superlikeTitleTextMainProfileSubbed
        , TextView textViewAge
        , TextView textViewDenied
        , TextView textViewName
        , TextView textViewPhoneMail
        , TextView threeDaysTrialTextView
    ) {
        super(_bindingComponent, _root, 0);
        this.addPhotoButton = addPhotoButton;
        this.avatarImageView = avatarImageView;
        this.avatarImageViewLayout = avatarImageViewLayout;
        this.avatarProgressBarLayout = avatarProgressBarLayout;
        this.buySuperlikeMainProfileBtn = buySuperlikeMainProfileBtn;
        this.buySuperlikeMainProfileBtnSubbed = buySuperlikeMainProfileBtnSubbed;
        this.cardViewSubscribed = cardViewSubscribed;
        this.cardViewSuperLikeNotSubbed = cardViewSuperLikeNotSubbed;
        this.cardViewSuperLikeSubbed = cardViewSuperLikeSubbed;
        this.container = container;
        this.editMainProfile = editMainProfile;
        this.imageViewDebugSettings = imageViewDebugSettings;
        this.imageViewSettings = imageViewSettings;
        this.premiumDescriptionText = premiumDescriptionText;
        this.premiumTitleText = premiumTitleText;
        this.premiumView = premiumView;
        this.profileSwipeContainer = profileSwipeContainer;
        this.recyclerViewBenefits = recyclerViewBenefits;
        this.relativeLayoutBanned = relativeLayoutBanned;
        this.subscribeButton = subscribeButton;
        this.superlikeCountSubbed = superlikeCountSubbed;
        this.superlikeCountTextMainProfile = superlikeCountTextMainProfile;
        this.superlikeDescrTextMainProfileSubbed = superlikeDescrTextMainProfileSubbed;
        this.superlikeTitleTextMainProfile = superlikeTitleTextMainProfile;
        this.superlikeTitleTextMainProfileSubbed = superlikeTitleTextMainProfileSubbed;
        this.textViewAge = textViewAge;
        this.textViewDenied = textViewDenied;
        this.textViewName = textViewName;
        this.textViewPhoneMail = textViewPhoneMail;
        this.threeDaysTrialTextView = threeDaysTrialTextView;
    }
    /**
     * getTexts returns whatever sits in mTexts, so it reflects this call only if the
     * implementation writes that field.
     */
    public abstract void setTexts(@Nullable MainDialogsFragment.Data Texts);


    /**
     * Returns the last listener stored here, or null if none has been set.
     */
    public View.OnClickListener getSettingsClickListener() {
        return mSettingsClickListener;
    }

    public void setSettingsClickListener(View.OnClickListener listener) {
        // The field is written first and the view updated second. Passing null clears the handler
        // on imageViewSettings, and a later call replaces the earlier listener because a View
        // holds a single click listener.
        mSettingsClickListener = listener;
        imageViewSettings.setOnClickListener(listener);
    }

    public View.OnClickListener getChangeProfileClickListener() {
        return mChangeProfileClickListener;
    }

    public void setChangeProfileClickListener(View.OnClickListener listener) {
        // Both views get the same instance, so a tap on the avatar or on the edit button runs the
        // same code; passing null clears the handler on both.
        mChangeProfileClickListener = listener;
        avatarImageViewLayout.setOnClickListener(listener);
        editMainProfile.setOnClickListener(listener);
    }

    /**
     * Returns mTexts as it is, which is null until something stores a holder there.
     */
    public MainDialogsFragment.Data getTexts() {
        return mTexts;
    }
}
