/*
 * Shows PromoCodeDialogFragment under PromoCodeDialogFragment.TAG, and only when no fragment with
 * that tag is already in the activity's fragment manager.
 */
package com.meltafen.view.activity.base

import androidx.appcompat.app.AppCompatActivity
import com.meltafen.view.fragment.subscribtion.PromoCodeDialogFragment

/** Shows the promo-code offer over the screen, once. */
fun AppCompatActivity.showPromoCodeBanner() {
    if (supportFragmentManager.findFragmentByTag(PromoCodeDialogFragment.TAG) == null) {
        PromoCodeDialogFragment().show(supportFragmentManager, PromoCodeDialogFragment.TAG)
    }
}
