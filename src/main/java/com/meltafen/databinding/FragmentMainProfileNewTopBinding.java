/*
 * Holds typed references to the views of the fragment_main_profile_new_top layout, along with the
 * two click listeners and the text holder they are bound to. The text binding is left to a
 * subclass. A subclass constructor passes every mapped view in, and the final fields then never
 * change. The two listener setters store a listener and attach it to its views immediately.
 * setTexts is abstract; FragmentMainProfileNewTopBindingImpl routes it through dirty flags and a
 * later executeBindings. inflate builds the views and their binding in one call.
 */
package com.meltafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltafen.R;
import com.meltafen.view.custom.CircularCardView;
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment;
import com.google.android.material.button.MaterialButton;
import com.yalantis.ucrop.view.TopCropImageView;

public abstract class FragmentMainProfileNewTopBinding extends MappedBinding {
    public final TextView addPhotoButton;
    public final TopCropImageView avatarImageView;
    public final CircularCardView avatarImageViewLayout;
    public final RelativeLayout avatarProgressBarLayout;
    public final MaterialButton buySuperlikeMainProfileBtn;
    public final MaterialButton buySuperlikeMainProfileBtnSubbed;
    public final ConstraintLayout cardViewSubscribed;
    public final CardView cardViewSuperLikeNotSubbed;
    public final CardView cardViewSuperLikeSubbed;
    public final ConstraintLayout container;
    public final MaterialButton editMainProfile;
    public final Button imageViewDebugSettings;
    public final ImageView imageViewSettings;
    /**
     * Read by FragmentMainProfileNewTopBindingImpl.executeBindings, which re-attaches it to the
     * avatar frame and the edit button on a full rebind.
     */
    public View.OnClickListener mChangeProfileClickListener;
    public View.OnClickListener mSettingsClickListener;
    /**
     * Source of the eight bound strings; if it is null when texts are rebound, those text views
     * are set to null.
     */
    public MainDialogsFragment.Data mTexts;
    public final TextView premiumDescriptionText;
    public final TextView premiumTitleText;
    public final FrameLayout premiumView;
    public final SwipeRefreshLayout profileSwipeContainer;
    public final RecyclerView recyclerViewBenefits;
    public final RelativeLayout relativeLayoutBanned;
    public final MaterialButton subscribeButton;
    public final TextView superlikeCountSubbed;
    public final TextView superlikeCountTextMainProfile;
    public final TextView superlikeDescrTextMainProfileSubbed;
    public final TextView superlikeTitleTextMainProfile;
    public final TextView superlikeTitleTextMainProfileSubbed;
    public final TextView textViewAge;
    public final TextView textViewDenied;
    public final TextView textViewName;
    public final TextView textViewPhoneMail;
    public final TextView threeDaysTrialTextView;

    /**
     * FragmentMainProfileNewTopBindingImpl stores the data, raises dirty bit 4 and requests a
     * rebind, so the text reaches the views only when executeBindings runs.
     */
    public abstract void setTexts(MainDialogsFragment.Data data);

    /**
     * The only caller shown, FragmentMainProfileNewTopBindingImpl, passes a null
     * dataBindingComponent and casts every view from a slot of the mapped bindings array before
     * this call.
     */
    public FragmentMainProfileNewTopBinding(DataBindingComponent dataBindingComponent, View view, TextView addPhotoButton, TopCropImageView avatarImageView, CircularCardView avatarImageViewLayout, RelativeLayout avatarProgressBarLayout, MaterialButton buySuperlikeMainProfileBtn, MaterialButton buySuperlikeMainProfileBtnSubbed, ConstraintLayout cardViewSubscribed, CardView cardViewSuperLikeNotSubbed, CardView cardViewSuperLikeSubbed, ConstraintLayout container, MaterialButton editMainProfile, Button imageViewDebugSettings, ImageView imageViewSettings, TextView premiumDescriptionText, TextView premiumTitleText, FrameLayout premiumView, SwipeRefreshLayout profileSwipeContainer, RecyclerView recyclerViewBenefits, RelativeLayout relativeLayoutBanned, MaterialButton subscribeButton, TextView superlikeCountSubbed, TextView superlikeCountTextMainProfile, TextView superlikeDescrTextMainProfileSubbed, TextView superlikeTitleTextMainProfile, TextView superlikeTitleTextMainProfileSubbed, TextView textViewAge, TextView textViewDenied, TextView textViewName, TextView textViewPhoneMail, TextView threeDaysTrialTextView) {
        super(dataBindingComponent, view, 0);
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
     * Returns the listener last stored through the setter, not whatever listener the view may have
     * been given by other code.
     */
    public View.OnClickListener getSettingsClickListener() {
        return mSettingsClickListener;
    }

    /**
     * Attaches the listener at once, without touching any dirty flag, so clicks work before any
     * rebind. A later full rebind in FragmentMainProfileNewTopBindingImpl puts this same stored
     * listener back on the view.
     */
    public void setSettingsClickListener(View.OnClickListener listener) {
        mSettingsClickListener = listener;
        imageViewSettings.setOnClickListener(listener);
    }

    public View.OnClickListener getChangeProfileClickListener() {
        return mChangeProfileClickListener;
    }

    /**
     * Both the avatar frame and the edit button get this one listener; passing null removes the
     * click listener from both.
     */
    public void setChangeProfileClickListener(View.OnClickListener listener) {
        mChangeProfileClickListener = listener;
        avatarImageViewLayout.setOnClickListener(listener);
        editMainProfile.setOnClickListener(listener);
    }

    /**
     * Returns null until setTexts has stored a value.
     */
    public MainDialogsFragment.Data getTexts() {
        return mTexts;
    }

    /**
     * DataBindingUtil inflates fragment_main_profile_new_top and returns its binding. With
     * attachToRoot true the views are added to root; otherwise root only supplies layout
     * parameters.
     */
    public static FragmentMainProfileNewTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_profile_new_top, root, attachToRoot);
    }
}
