/*
 * A span for a promo code inside message text: it draws the code bold in the given color and, when
 * tapped, calls PromoCodeDialogFragment.openGooglePlayPromoCode with the activity and the code.
 */
package com.meltafen.view.activity.messages

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.meltafen.view.fragment.subscribtion.PromoCodeDialogFragment

internal class PromoCodeClickableSpan(
    private val color: Int,
    private val activity: MessagesActivity,
    private val promocode: String
) : ClickableSpan() {

    override fun onClick(textView: View) {
        PromoCodeDialogFragment.openGooglePlayPromoCode(activity, promocode)
    }

    override fun updateDrawState(drawState: TextPaint) {
        // The superclass applies the default link styling first, so the color set afterwards
        // overrides the link color.
        super.updateDrawState(drawState)
        drawState.isFakeBoldText = true
        drawState.color = color
    }

}
