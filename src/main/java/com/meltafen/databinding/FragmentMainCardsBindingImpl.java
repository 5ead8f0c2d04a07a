/*
 * Builds the binding for the cards screen and keeps fifteen of its text views in step with one
 * MainCardFragment.Data. The public constructor asks mapBindings to fill a 70-slot array from the
 * inflated root, with sViewsWithIds placing views by id in slots 16 to 69. It hands the slots to
 * the base class in that class's parameter order and keeps three views that have no base field.
 * invalidateAll and setTexts raise bits in mDirtyFlags and schedule a rebind. executeBindings
 * later takes those bits, rereads every string from the current Data and writes each one to its
 * view.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltafen.R$id;
import com.meltafen.view.fragment.mainCard.MainCardFragment;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the main cards screen: takes its 70 slots from the inflated layout and copies the
 * strings of one MainCardFragment.Data into fifteen text views.
 */
public final class FragmentMainCardsBindingImpl extends FragmentMainCardsBinding {

    /**
     * Maps a layout view id to its slot in the bindings array; the views listed here get no text
     * from executeBindings. The highest slot, 69, is why mapBindings is asked for 70 slots, so any
     * id added past it must raise that count too.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.container, 16);
        sViewsWithIds.put(R$id.cardStackView, 17);
        sViewsWithIds.put(R$id.main_buttons_group, 18);
        sViewsWithIds.put(R$id.main_buttons_old_group, 19);
        sViewsWithIds.put(R$id.instructionViewOld, 20);
        sViewsWithIds.put(R$id.dislikeButtonOld, 21);
        sViewsWithIds.put(R$id.superLikeButtonOld, 22);
        sViewsWithIds.put(R$id.likeButtonOld, 23);
        sViewsWithIds.put(R$id.rollBackButtonOld, 24);
        sViewsWithIds.put(R$id.instructionView, 25);
        sViewsWithIds.put(R$id.rollBackButton, 26);
        sViewsWithIds.put(R$id.dislikeButton, 27);
        sViewsWithIds.put(R$id.sendMessageButton, 28);
        sViewsWithIds.put(R$id.likeButton, 29);
        sViewsWithIds.put(R$id.superLikeButton, 30);
        sViewsWithIds.put(R$id.limitExpiredLayout, 31);
        sViewsWithIds.put(R$id.limit_expired_image, 32);
        sViewsWithIds.put(R$id.timerTextView, 33);
        sViewsWithIds.put(R$id.freeCardsButton, 34);
        sViewsWithIds.put(R$id.subscribeButton, 35);
        sViewsWithIds.put(R$id.subscribe_text_view_cards, 36);
        sViewsWithIds.put(R$id.subscribe_three_days, 37);
        sViewsWithIds.put(R$id.technicalWorksLayout, 38);
        sViewsWithIds.put(R$id.technicalWorksTextView, 39);
        sViewsWithIds.put(R$id.technicalWorksDescriptionTextView, 40);
        sViewsWithIds.put(R$id.technicalTimerDescriptionTextView, 41);
        sViewsWithIds.put(R$id.technicalButtonFeed, 42);
        sViewsWithIds.put(R$id.layoutThatsAll, 43);
        sViewsWithIds.put(R$id.image_view_thats_all, 44);
        sViewsWithIds.put(R$id.text_that_all_title, 45);
        sViewsWithIds.put(R$id.text_that_all_description, 46);
        sViewsWithIds.put(R$id.filters_layout, 47);
        sViewsWithIds.put(R$id.textViewRadius, 48);
        sViewsWithIds.put(R$id.seekbarRadius, 49);
        sViewsWithIds.put(R$id.changeFilterLayout, 50);
        sViewsWithIds.put(R$id.that_all_button_text, 51);
        sViewsWithIds.put(R$id.thats_all_small_decription, 52);
        sViewsWithIds.put(R$id.geoNotFilledLayout, 53);
        sViewsWithIds.put(R$id.geoIcon, 54);
        sViewsWithIds.put(R$id.geoLayout, 55);
        sViewsWithIds.put(R$id.geoLater, 56);
        sViewsWithIds.put(R$id.loadingPlaceHolder, 57);
        sViewsWithIds.put(R$id.animationView, 58);
        sViewsWithIds.put(R$id.image_view_loading_lottie, 59);
        sViewsWithIds.put(R$id.progress_mutual_icon, 60);
        sViewsWithIds.put(R$id.progress_bar_title, 61);
        sViewsWithIds.put(R$id.progress_bar_descr, 62);
        sViewsWithIds.put(R$id.layoutNoInternet, 63);
        sViewsWithIds.put(R$id.imageViewRefresh, 64);
        sViewsWithIds.put(R$id.server_timeout_error_layout, 65);
        sViewsWithIds.put(R$id.image_cat_sorry, 66);
        sViewsWithIds.put(R$id.retry_feed_timeout_button, 67);
        sViewsWithIds.put(R$id.invisibleBlockView, 68);
        // Last id entry; slots 0 to 15 are not in this table, and the constructor takes the bound
        // text views from those slots.
        sViewsWithIds.put(R$id.bottomSpacer, 69);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView15;
    /**
     * Slot 3, written with texts.freeCards; like mboundView15 (slot 15, texts.reloadFeed) it
     * exists only in this class because the base constructor has no parameter for it.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Slot 5, written with texts.technicalFeedButton.
     */
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * mapBindings walks root once and returns the 70 slots; null is passed as the table of
     * included layouts, and sViewsWithIds supplies the id-to-slot entries.
     */
    public FragmentMainCardsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 70, null, sViewsWithIds));
    }
    /**
     * Each cast below must match the view type the layout puts in that slot, or construction fails
     * with a ClassCastException before any text is bound.
     */
    private FragmentMainCardsBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so moving one
        // entry hands a view to the wrong field; the DataBindingComponent passed is null.
        super(null, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[58]
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[17]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.RelativeLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[66]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[59]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar) bindings[49]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the tag each bound view carried, once mapping has placed it in its slot.
        this.descriptionTextView.setTag(null);
        this.feedMainContainer.setTag(null);
        this.freeUsageTextView.setTag(null);
        this.geoButton.setTag(null);
        this.geoDescription.setTag(null);
        this.geoSubTitle.setTag(null);
        this.geoTitle.setTag(null);
        // Taken here rather than in the super call, since the base class has no field for slot 15.
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.radiusTitleTextView.setTag(null);
        this.refreshFeedButton.setTag(null);
        this.showSubscriptionDetails.setTag(null);
        this.textViewInfoInet.setTag(null);
        this.timeoutErrorDescr.setTag(null);
        this.timeoutErrorTitle.setTag(null);
        // Tags the root view with this binding, after the bound views' own tags were cleared
        // above.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; this call replaces it with 0x2 and
        // schedules the first pass, so every bound view is written once (with null texts) even
        // before setTexts runs.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1; executeBindings treats any
     * bit inside 0x3 the same way, so the full rewrite still happens.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind from ViewDataBinding schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    /**
     * True from any raise of a flag until executeBindings zeroes them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the Data before raising bit 0x1, so the pass that sees the bit reads the new value;
     * null is accepted and blanks all fifteen views on the next pass.
     */
    @Override
    public final void setTexts(@Nullable MainCardFragment.Data Texts) {
        this.mTexts = Texts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with field id 0, then schedules a pass through the base class.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    /**
     * The snapshot and reset happen together under the lock, so a setTexts that arrives while
     * views are being written raises a fresh bit and gets its own pass instead of being cleared
     * unseen.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null; when the Data is null these nulls are what the views receive.
        java.lang.String textsChangeOtherFiltersValue = null;
        java.lang.String textsIncreaseDistanceToValue = null;
        java.lang.String textsTimeoutErrorTitleValue = null;
        java.lang.String textsInternetLostValue = null;
        java.lang.String textsGeoTitleValue = null;
        java.lang.String textsGeoSubTitleValue = null;
        java.lang.String textsAboutPremiumValue = null;
        java.lang.String textsCardsCountLimitValue = null;
        java.lang.String textsTimeoutErrorDescrValue = null;
        java.lang.String textsGeoDescriptionValue = null;
        java.lang.String textsGeoTextButtonValue = null;
        java.lang.String textsCardsCountLimitTextValue = null;
        java.lang.String textsReloadFeedValue = null;
        java.lang.String textsTechnicalFeedButtonValue = null;
        // mTexts is read once into a local so all fifteen strings come from the same Data even if
        // setTexts runs during the pass.
        MainCardFragment.Data texts = mTexts;
        java.lang.String textsFreeCardsValue = null;

        // Mask 0x3 covers both flags, and there is no per-field tracking: after setTexts (0x1 &
        // 0x3 = 0x1), the constructor (0x2) or both (0x3) the whole Data is reread; only 0 skips
        // the pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Data skips every read, leaving all values null.
                if (texts != null) {
                    // read texts.changeOtherFilters
                    textsChangeOtherFiltersValue = (String) texts.changeOtherFilters;
                    // read texts.increaseDistanceTo
                    textsIncreaseDistanceToValue = (String) texts.increaseDistanceTo;
                    // read texts.timeoutErrorTitle
                    textsTimeoutErrorTitleValue = (String) texts.timeoutErrorTitle;
                    // read texts.internetLost
                    textsInternetLostValue = (String) texts.internetLost;
                    // read texts.geoTitle
                    textsGeoTitleValue = (String) texts.geoTitle;
                    // read texts.geoSubTitle
                    textsGeoSubTitleValue = (String) texts.geoSubTitle;
                    // read texts.aboutPremium
                    textsAboutPremiumValue = (String) texts.aboutPremium;
                    // read texts.cardsCountLimit
                    textsCardsCountLimitValue = (String) texts.cardsCountLimit;
                    // read texts.timeoutErrorDescr
                    textsTimeoutErrorDescrValue = (String) texts.timeoutErrorDescr;
                    // read texts.geoDescription
                    textsGeoDescriptionValue = (String) texts.geoDescription;
                    // read texts.geoTextButton
                    textsGeoTextButtonValue = (String) texts.geoTextButton;
                    // read texts.cardsCountLimitText
                    textsCardsCountLimitTextValue = (String) texts.cardsCountLimitText;
                    // read texts.reloadFeed
                    textsReloadFeedValue = (String) texts.reloadFeed;
                    // read texts.technicalFeedButton
                    textsTechnicalFeedButtonValue = (String) texts.technicalFeedButton;
                    // read texts.freeCards
                    textsFreeCardsValue = (String) texts.freeCards;
                }
        }
        // Same test as the read step, so views are written only in passes that read fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // rewriting all fifteen each pass does not disturb unchanged views. Data fields do not
            // follow view names: descriptionTextView gets cardsCountLimit and refreshFeedButton
            // gets changeOtherFilters.
            TextViewBindingAdapter.setText(this.descriptionTextView, textsCardsCountLimitValue);
            TextViewBindingAdapter.setText(this.freeUsageTextView, textsCardsCountLimitTextValue);
            TextViewBindingAdapter.setText(this.geoButton, textsGeoTextButtonValue);
            TextViewBindingAdapter.setText(this.geoDescription, textsGeoDescriptionValue);
            TextViewBindingAdapter.setText(this.geoSubTitle, textsGeoSubTitleValue);
            TextViewBindingAdapter.setText(this.geoTitle, textsGeoTitleValue);
            TextViewBindingAdapter.setText(this.mboundView15, textsReloadFeedValue);
            TextViewBindingAdapter.setText(this.mboundView3, textsFreeCardsValue);
            TextViewBindingAdapter.setText(this.mboundView5, textsTechnicalFeedButtonValue);
            TextViewBindingAdapter.setText(this.radiusTitleTextView, textsIncreaseDistanceToValue);
            TextViewBindingAdapter.setText(this.refreshFeedButton, textsChangeOtherFiltersValue);
            TextViewBindingAdapter.setText(this.showSubscriptionDetails, textsAboutPremiumValue);
            TextViewBindingAdapter.setText(this.textViewInfoInet, textsInternetLostValue);
            TextViewBindingAdapter.setText(this.timeoutErrorDescr, textsTimeoutErrorDescrValue);
            TextViewBindingAdapter.setText(this.timeoutErrorTitle, textsTimeoutErrorTitleValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): texts
        flag 1 (0x2L): null
    flag mapping end*/
}
