package com.meltafen.view.fragment.subscribtion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment

/** The promo-code offer; a promo code is redeemed on the store's own page. */
class PromoCodeDialogFragment : DialogFragment() {

    companion object {
        /** Opens the store's page that redeems the promo code. */
        fun openGooglePlayPromoCode(activity: Activity, promoCode: String) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/redeem?code=" + Uri.encode(promoCode)))
            )
        }
    }
}
