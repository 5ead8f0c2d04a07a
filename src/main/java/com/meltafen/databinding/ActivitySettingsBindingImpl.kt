/*
 * Shows the settings screen's texts from a DataTexts holder and sets the age range seekbar's lower
 * bound from the locally stored user. The constructor fills a 68-slot view array through
 * MappedBinding.mapBindings and sViewsWithIds, and the init block finishes setting up the views
 * and schedules a first bind. setTexts stores the holder and marks it dirty. executeBindings then
 * takes and clears the dirty bits under a lock, reads every string from the holder and writes them
 * to the views. mDirtyFlags is the state shared between these methods, and every access to it is
 * synchronized on this instance.
 */
package com.meltafen.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.meltafen.R
import com.meltafen.ext.calculateMinFilterValue
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.settings.SettingsActivity.DataTexts

/**
 * Each objects index must hold a view of the type it is cast to here, or construction fails with a
 * ClassCastException; the index order follows the slot numbers assigned in sViewsWithIds and by
 * the mapping step.
 */
class ActivitySettingsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    objects: Array<Any?>
) :
    ActivitySettingsBinding(
        bindingComponent,
        root,
        objects[22] as ImageView,
        objects[20] as TextView,
        objects[19] as TextView,
        objects[0] as RelativeLayout,
        objects[13] as TextView,
        objects[59] as CardView,
        objects[42] as CardView,
        objects[9] as TextView,
        objects[62] as CardView,
        objects[12] as TextView,
        objects[4] as TextView,
        objects[6] as CrystalRangeSeekbar,
        objects[46] as RelativeLayout,
        objects[32] as LinearLayout,
        objects[34] as SwitchCompat,
        objects[35] as TextView,
        objects[36] as TextView,
        objects[2] as TextView,
        objects[27] as CrystalSeekbar,
        objects[39] as SwitchCompat,
        objects[38] as TextView,
        objects[40] as TextView,
        objects[41] as TextView,
        objects[28] as TextView,
        objects[29] as TextView,
        objects[67] as CoordinatorLayout,
        objects[51] as TextView,
        objects[49] as CardView,
        objects[48] as TextView,
        objects[15] as TextView,
        objects[56] as TextView,
        objects[58] as TextView,
        objects[57] as TextView,
        objects[53] as CardView,
        objects[24] as SwitchCompat,
        objects[18] as TextView,
        objects[5] as TextView,
        objects[31] as TextView,
        objects[26] as TextView,
        objects[66] as TextView,
        objects[11] as TextView
    ) {
    // Bit value 1 is set by setTexts and bit value 2 by invalidateAll; the starting value -1 has
    // every bit set, so a bind is pending before anything else runs.
    @JvmField
    var mDirtyFlags: Long = -1

    // views
    @JvmField
    val mboundView1: TextView
    @JvmField
    val mboundView10: TextView
    @JvmField
    val mboundView14: TextView
    @JvmField
    val mboundView16: TextView
    @JvmField
    val mboundView17: TextView
    @JvmField
    val mboundView3: TextView
    @JvmField
    val mboundView7: TextView
    @JvmField
    val mboundView8: TextView

    // Allocates 68 slots, one more than the highest index 67 used in sViewsWithIds.
    constructor(view: View) : this(
        null,
        view,
        MappedBinding.mapBindings(
            view,
            68,
            null,
            sViewsWithIds
        )
    ) {
    }

    // Runs after the primary constructor has handed the mapped views to the base class, so every
    // base field used below is already set.
    init {
        // Tags are cleared so no view keeps a marker tag from the layout once mapping is done.
        this.confPolicy.tag = null
        this.confidentialTerms.tag = null
        this.container.tag = null
        this.controlGoogleAccount.tag = null
        this.instructionDetailsSettings.tag = null
        // The mboundView fields are vals with no initializer, so each must be assigned here from
        // its slot before its tag can be cleared.
        this.mboundView1 = objects[1] as TextView
        this.mboundView1.tag = null
        this.mboundView10 = objects[10] as TextView
        this.mboundView10.tag = null
        this.mboundView14 = objects[14] as TextView
        this.mboundView14.tag = null
        this.mboundView16 = objects[16] as TextView
        this.mboundView16.tag = null
        this.mboundView17 = objects[17] as TextView
        this.mboundView17.tag = null
        this.mboundView3 = objects[3] as TextView
        this.mboundView3.tag = null
        this.mboundView7 = objects[7] as TextView
        this.mboundView7.tag = null
        this.mboundView8 = objects[8] as TextView
        this.mboundView8.tag = null
        this.myPurchasesTextView.tag = null
        this.radiusTitleTextView.tag = null
        this.rangeSeekbarAge.tag = null
        this.searchFilterTextView.tag = null
        this.superLikeDescription.tag = null
        this.textBelowIconDecription.tag = null
        this.textView.tag = null
        this.yourOpinionText.tag = null
        // The root view is tagged with this binding, and invalidateAll then schedules the first
        // executeBindings pass.
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites the flags instead of OR-ing, but 2 still passes the mask of 3 in
            // executeBindings, so a full rebind follows.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining dirty bit, including the initial value, reports pending bindings.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setTexts(Texts: DataTexts?) {
        // The holder is stored before its dirty bit is set, so a bind triggered by the bit always
        // sees the new value.
        this.mTexts = Texts
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        // Property id 0 is reported to any listeners on this binding before the rebind is
        // requested.
        notifyPropertyChanged(0)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Both locals without initializers are assigned in each branch of the following if/else,
        // so they are definitely set before use.
        var controlGoogleSubscription: String?
        var minFilterAge: Int
        var languageSettings: String? = null
        var findingSettings: String? = null
        var age: String? = null
        var instructionDetailsSettings: String? = null
        var pravila: String? = null
        var politicaConf: String? = null
        var settings: String? = null
        var yourOpinion: String? = null
        var belowIcon: String? = null
        var superLikeDescription: String? = null
        var sameConfession: String? = null
        var showRadius: String? = null
        var leaveFeedback: String? = null
        var myPurchasesDescription: String? = null
        var radiusValue: String? = null
        var instruction: String? = null
        var myData: String? = null
        var buySuperLike: String? = null
        var context: Context? = null
        var allFlags: Long = 0
        // The flags are read and reset in one locked step, so a setTexts call during binding sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            allFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Texts = mTexts
        // Only the two known bits count: -1 masks to 3, 2 to 2 and 1 to 1, while any higher bit
        // alone gives 0 and skips all view updates.
        val dirtyFlags = allFlags and 3L
        // If the flags are dirty but no holder is set, every string stays null, so each TextView
        // is given null and the age floor becomes 0.
        if (dirtyFlags != 0L && Texts != null) {
            radiusValue = Texts.radiusValue
            myPurchasesDescription = Texts.myPurchasesDescription
            leaveFeedback = Texts.leaveFeedback
            findingSettings = Texts.findingSettings
            age = Texts.age
            settings = Texts.settings
            context = Texts.context

            // age range floor comes from the locally stored user
            val userDao = AppDatabase.getInstance(context!!).userDao()
            val userRep = UserRepository.getInstance(userDao)
            // This lookup runs on every dirty bind with a holder present, and on whichever thread
            // calls executeBindings.
            val user = userRep.getLocalUserBlocking(Texts.context)
            // toInt drops any fractional part, so a floor of 18.7 would become 18 if
            // calculateMinFilterValue returns a fractional number.
            minFilterAge = calculateMinFilterValue(Texts.context, user).toInt()

            instructionDetailsSettings = Texts.instructionDetails
            showRadius = Texts.showRadius
            belowIcon = Texts.belowIcon
            superLikeDescription = Texts.superLikeDescription
            sameConfession = Texts.sameConfession
            languageSettings = Texts.languageSettings
            instruction = Texts.instruction
            myData = Texts.myData
            pravila = Texts.pravila
            controlGoogleSubscription = Texts.controlGoogleSubscription
            yourOpinion = Texts.yourOpinion
            buySuperLike = Texts.buySuperLike
            politicaConf = Texts.politicaConf
        } else {
            // Only controlGoogleSubscription and minFilterAge lack initializers, so only they need
            // values on this path; every other string is already null.
            controlGoogleSubscription = null
            minFilterAge = 0
        }
        // Writes happen only for dirty passes, so calling executeBindings again with no new bits
        // leaves every view untouched.
        if (dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.confPolicy, politicaConf)
            TextViewBindingAdapter.setText(this.confidentialTerms, pravila)
            TextViewBindingAdapter.setText(this.controlGoogleAccount, controlGoogleSubscription)
            TextViewBindingAdapter.setText(this.instructionDetailsSettings, instructionDetailsSettings)
            TextViewBindingAdapter.setText(this.mboundView1, settings)
            TextViewBindingAdapter.setText(this.mboundView10, leaveFeedback)
            TextViewBindingAdapter.setText(this.mboundView14, buySuperLike)
            TextViewBindingAdapter.setText(this.mboundView16, myData)
            TextViewBindingAdapter.setText(this.mboundView17, languageSettings)
            TextViewBindingAdapter.setText(this.mboundView3, showRadius)
            TextViewBindingAdapter.setText(this.mboundView7, sameConfession)
            TextViewBindingAdapter.setText(this.mboundView8, instruction)
            TextViewBindingAdapter.setText(this.myPurchasesTextView, myPurchasesDescription)
            TextViewBindingAdapter.setText(this.radiusTitleTextView, radiusValue)
            // Start value and minimum are both set to the same floor; with no Texts, minFilterAge
            // stays 0 and the seekbar minimum drops to 0.
            this.rangeSeekbarAge.setMinStartValue(minFilterAge.toFloat())
            this.rangeSeekbarAge.setMinValue(minFilterAge.toFloat())
            TextViewBindingAdapter.setText(this.searchFilterTextView, findingSettings)
            TextViewBindingAdapter.setText(this.superLikeDescription, superLikeDescription)
            TextViewBindingAdapter.setText(this.textBelowIconDecription, belowIcon)
            TextViewBindingAdapter.setText(this.textView, age)
            TextViewBindingAdapter.setText(this.yourOpinionText, yourOpinion)
        }
    }

    // Built once per class load and shared by every instance, this table is read by the mapping
    // step in the secondary constructor.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Each entry pairs a layout view id with its fixed slot; the slots run from 21 to 67,
            // and slots 0 to 20 are not listed here.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 21)
            sViewsWithIds.put(R.id.backButtonImageView, 22)
            sViewsWithIds.put(R.id.showRadiusLayout, 23)
            sViewsWithIds.put(R.id.switch_compat_radius, 24)
            sViewsWithIds.put(R.id.filtersLayout, 25)
            sViewsWithIds.put(R.id.textViewRadius, 26)
            sViewsWithIds.put(R.id.seekbarRadius, 27)
            sViewsWithIds.put(R.id.showRadiusDescriptionTextView, 28)
            sViewsWithIds.put(R.id.showRadiusDescriptionTextViewTwo, 29)
            sViewsWithIds.put(R.id.ageFilterLayout, 30)
            sViewsWithIds.put(R.id.textViewAge, 31)
            sViewsWithIds.put(R.id.same_confession_layout, 32)
            sViewsWithIds.put(R.id.same_confession_showcase_layout, 33)
            sViewsWithIds.put(R.id.same_confession_switch, 34)
            sViewsWithIds.put(R.id.same_confession_text, 35)
            sViewsWithIds.put(R.id.same_confession_text_pt, 36)
            sViewsWithIds.put(R.id.showMeOnEdenLayout, 37)
            sViewsWithIds.put(R.id.showMeonEdentTitle, 38)
            sViewsWithIds.put(R.id.showMeOnEden, 39)
            sViewsWithIds.put(R.id.showOnEdenDescr, 40)
            sViewsWithIds.put(R.id.showOnEdenDescrDetail, 41)
            sViewsWithIds.put(R.id.instrMainLayout, 42)
            sViewsWithIds.put(R.id.relativeLayoutInstruction, 43)
            sViewsWithIds.put(R.id.instrImageView, 44)
            sViewsWithIds.put(R.id.feedbacksLayout, 45)
            sViewsWithIds.put(R.id.relativeLayoutFeedback, 46)
            sViewsWithIds.put(R.id.feedImageView, 47)
            sViewsWithIds.put(R.id.subscriptionStatus, 48)
            sViewsWithIds.put(R.id.subscriptionLayout, 49)
            sViewsWithIds.put(R.id.relativeSubscribe, 50)
            sViewsWithIds.put(R.id.subscribe_text_view, 51)
            sViewsWithIds.put(R.id.subsImageView, 52)
            sViewsWithIds.put(R.id.superLikeLayout, 53)
            sViewsWithIds.put(R.id.relativeLayoutSuperLike, 54)
            sViewsWithIds.put(R.id.superLikeImageView, 55)
            sViewsWithIds.put(R.id.superLikeDescription1, 56)
            sViewsWithIds.put(R.id.superLikeDescriptionCount, 57)
            sViewsWithIds.put(R.id.superLikeDescription2, 58)
            sViewsWithIds.put(R.id.dataLayout, 59)
            sViewsWithIds.put(R.id.relativeLayoutMyDatas, 60)
            sViewsWithIds.put(R.id.myDateImageView, 61)
            sViewsWithIds.put(R.id.langLayout, 62)
            sViewsWithIds.put(R.id.relativeLayoutLanguages, 63)
            sViewsWithIds.put(R.id.langImageView, 64)
            sViewsWithIds.put(R.id.logoImageView, 65)
            sViewsWithIds.put(R.id.textViewVersion, 66)
            // This highest slot, 67, is the reason the constructor asks for 68 slots, so adding an
            // entry with a higher slot also requires raising that count.
            sViewsWithIds.put(R.id.snackbar_layout, 67)
        }
    }
}
