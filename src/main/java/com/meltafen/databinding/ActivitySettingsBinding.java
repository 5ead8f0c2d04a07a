/*
 * Holds the settings hub's 41 views as final fields, together with the SettingsActivity.DataTexts
 * they show. The constructor fills every field once from its arguments. The texts are applied by
 * the abstract setTexts, and an implementation must store them in mTexts for getTexts to return
 * them. Besides text views, the binding exposes three SwitchCompat toggles, five CardView
 * sections, two RelativeLayouts, a CrystalRangeSeekbar and a CrystalSeekbar.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.meltafen.view.activity.settings.SettingsActivity;

/** Binding of the settings hub (activity_settings): its views and the texts that it shows. */
public abstract class ActivitySettingsBinding extends MappedBinding {
    /**
     * Fields are declared in ASCII name order, with uppercase before lowercase, so showMeOnEden
     * comes before showMeonEdentTitle. The constructor's parameters follow that same order.
     */
    public final ImageView backButtonImageView;
    public final TextView confPolicy;
    public final TextView confidentialTerms;
    public final RelativeLayout container;
    public final TextView controlGoogleAccount;
    /**
     * This is one of five CardView fields, along with instrMainLayout, langLayout,
     * subscriptionLayout and superLikeLayout.
     */
    public final CardView dataLayout;
    public final CardView instrMainLayout;
    public final TextView instructionDetailsSettings;
    public final CardView langLayout;
    public final TextView myPurchasesTextView;
    public final TextView radiusTitleTextView;
    /**
     * This field is declared as CrystalRangeSeekbar while seekbarRadius is a CrystalSeekbar, so
     * each must be used through its own type.
     */
    public final CrystalRangeSeekbar rangeSeekbarAge;
    public final RelativeLayout relativeLayoutFeedback;
    public final LinearLayout sameConfessionLayout;
    /**
     * This is one of three SwitchCompat fields, with showMeOnEden and switchCompatRadius. Each is
     * a separate view with its own checked state.
     */
    public final SwitchCompat sameConfessionSwitch;
    public final TextView sameConfessionText;
    public final TextView sameConfessionTextPt;
    public final TextView searchFilterTextView;
    public final CrystalSeekbar seekbarRadius;
    public final SwitchCompat showMeOnEden;
    public final TextView showMeonEdentTitle;
    public final TextView showOnEdenDescr;
    public final TextView showOnEdenDescrDetail;
    public final TextView showRadiusDescriptionTextView;
    public final TextView showRadiusDescriptionTextViewTwo;
    public final CoordinatorLayout snackbarLayout;
    public final TextView subscribeTextView;
    public final CardView subscriptionLayout;
    public final TextView subscriptionStatus;
    public final TextView superLikeDescription;
    public final TextView superLikeDescription1;
    public final TextView superLikeDescription2;
    public final TextView superLikeDescriptionCount;
    public final CardView superLikeLayout;
    public final SwitchCompat switchCompatRadius;
    public final TextView textBelowIconDecription;
    public final TextView textView;
    public final TextView textViewAge;
    public final TextView textViewRadius;
    public final TextView textViewVersion;
    public final TextView yourOpinionText;
    /**
     * Holds the texts for getTexts. Nothing in this class assigns it, so only a setTexts
     * implementation fills it.
     */
    protected SettingsActivity.DataTexts mTexts;

    /**
     * Assigns each argument to the field of the same name. Long runs of TextView parameters mean
     * two swapped arguments still compile and bind the wrong views, and nothing here checks for
     * null.
     */
    protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root,
            ImageView backButtonImageView,
            TextView confPolicy,
            TextView confidentialTerms,
            RelativeLayout container,
            TextView controlGoogleAccount,
            CardView dataLayout,
            CardView instrMainLayout,
            TextView instructionDetailsSettings,
            CardView langLayout,
            TextView myPurchasesTextView,
            TextView radiusTitleTextView,
            CrystalRangeSeekbar rangeSeekbarAge,
            RelativeLayout relativeLayoutFeedback,
            LinearLayout sameConfessionLayout,
            SwitchCompat sameConfessionSwitch,
            TextView sameConfessionText,
            TextView sameConfessionTextPt,
            TextView searchFilterTextView,
            CrystalSeekbar seekbarRadius,
            SwitchCompat showMeOnEden,
            TextView showMeonEdentTitle,
            TextView showOnEdenDescr,
            TextView showOnEdenDescrDetail,
            TextView showRadiusDescriptionTextView,
            TextView showRadiusDescriptionTextViewTwo,
            CoordinatorLayout snackbarLayout,
            TextView subscribeTextView,
            CardView subscriptionLayout,
            TextView subscriptionStatus,
            TextView superLikeDescription,
            TextView superLikeDescription1,
            TextView superLikeDescription2,
            TextView superLikeDescriptionCount,
            CardView superLikeLayout,
            SwitchCompat switchCompatRadius,
            TextView textBelowIconDecription,
            TextView textView,
            TextView textViewAge,
            TextView textViewRadius,
            TextView textViewVersion,
            TextView yourOpinionText) {
        // Passes 0 as the third argument to MappedBinding, like every other binding here.
        super(bindingComponent, root, 0);
        this.backButtonImageView = backButtonImageView;
        this.confPolicy = confPolicy;
        this.confidentialTerms = confidentialTerms;
        this.container = container;
        this.controlGoogleAccount = controlGoogleAccount;
        this.dataLayout = dataLayout;
        this.instrMainLayout = instrMainLayout;
        this.instructionDetailsSettings = instructionDetailsSettings;
        this.langLayout = langLayout;
        this.myPurchasesTextView = myPurchasesTextView;
        this.radiusTitleTextView = radiusTitleTextView;
        this.rangeSeekbarAge = rangeSeekbarAge;
        this.relativeLayoutFeedback = relativeLayoutFeedback;
        this.sameConfessionLayout = sameConfessionLayout;
        this.sameConfessionSwitch = sameConfessionSwitch;
        this.sameConfessionText = sameConfessionText;
        this.sameConfessionTextPt = sameConfessionTextPt;
        this.searchFilterTextView = searchFilterTextView;
        this.seekbarRadius = seekbarRadius;
        this.showMeOnEden = showMeOnEden;
        this.showMeonEdentTitle = showMeonEdentTitle;
        this.showOnEdenDescr = showOnEdenDescr;
        this.showOnEdenDescrDetail = showOnEdenDescrDetail;
        this.showRadiusDescriptionTextView = showRadiusDescriptionTextView;
        this.showRadiusDescriptionTextViewTwo = showRadiusDescriptionTextViewTwo;
        this.snackbarLayout = snackbarLayout;
        this.subscribeTextView = subscribeTextView;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionStatus = subscriptionStatus;
        this.superLikeDescription = superLikeDescription;
        this.superLikeDescription1 = superLikeDescription1;
        this.superLikeDescription2 = superLikeDescription2;
        this.superLikeDescriptionCount = superLikeDescriptionCount;
        this.superLikeLayout = superLikeLayout;
        this.switchCompatRadius = switchCompatRadius;
        this.textBelowIconDecription = textBelowIconDecription;
        this.textView = textView;
        this.textViewAge = textViewAge;
        this.textViewRadius = textViewRadius;
        this.textViewVersion = textViewVersion;
        this.yourOpinionText = yourOpinionText;
    }

    /**
     * An implementation decides which views get which strings, and it must assign mTexts, or
     * getTexts keeps returning null.
     */
    public abstract void setTexts(SettingsActivity.DataTexts texts);

    /**
     * Returns mTexts as stored, which is null until an implementation's setTexts assigns it.
     */
    public SettingsActivity.DataTexts getTexts() {
        return mTexts;
    }
}
