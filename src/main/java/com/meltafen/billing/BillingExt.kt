/*
 * Converts Play Billing ProductDetails into SkuDto values and builds localized subscription banner
 * text from them. Period strings such as "P3M" are split by regex into a digit count and a unit
 * letter. days() and toSkuDto read the last pricing phase of the last subscription offer. toSkuDto
 * also compares per-day price against a reference product to fill in the saving. The text helpers
 * wrap their work in runCatching and return "" on failure.
 */
package com.meltafen.billing

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.meltafen.ext.texts
import com.meltafen.view.fragment.subscribtion.model.SkuDto
import java.util.Locale
import java.util.regex.Pattern

// Converts the billing period (e.g. "P1M") to an approximate number of days, 7 if it can't be parsed.
fun ProductDetails.days(): Int = runCatching {
    val billingPeriod = subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()?.billingPeriod
        ?: ""
    val nonDigits = Pattern.compile("[^0-9]")
    val digits = Pattern.compile("[0-9]")

    val number = nonDigits.matcher(billingPeriod).replaceAll("").toInt()
    // "P" is removed first so that only the unit letter is left after the digits are stripped.
    when (digits.matcher(billingPeriod.replace("P", "")).replaceAll("").uppercase(Locale.US)) {
        "W" -> number * 7
        "M" -> number * 30
        "Y" -> number * 365
        else -> 1
    }
}.getOrDefault(7)

fun SkuDto.periodText(context: Context, autoPayment: Boolean): String {
    val subsPeriod = this.subscriptionPeriod
    return runCatching {
        val week = context.texts(
            if (!autoPayment) "subscription_banner_price_period_week"
            else "subscription_banner_info_autopayment_android_week"
        )
        val month = context.texts(
            if (!autoPayment) "subscription_banner_price_period_month"
            else "subscription_banner_info_autopayment_android_month"
        )
        val months = context.texts(
            if (!autoPayment) "subscription_banner_price_period_months"
            else "subscription_banner_info_autopayment_android_months"
        )
        val year = context.texts(
            if (!autoPayment) "subscription_banner_price_period_year"
            else "subscription_banner_info_autopayment_android_year"
        )

        // Example: "P3M" gives counter "3", so the plural months text is used. "P0M" falls back to
        // week. An empty counter under "M" makes toInt throw, so the result is "".
        val counter = Pattern.compile("[^0-9]").matcher(subsPeriod).replaceAll("")
        when (Pattern.compile("[0-9]").matcher(subsPeriod.replace("P", "")).replaceAll("")
            .uppercase(Locale.US)) {
            "W" -> week
            "M" -> if (counter.toInt() == 1) month else if (counter.toInt() > 1) months else week
            "Y" -> year
            else -> week
        }
    }.getOrDefault("")
}

fun SkuDto.savingLocalized(context: Context): String = runCatching {
    // Example: saving "20" becomes the saving label, a space, then "20%".
    if (!saving.isNullOrBlank()) {
        val savePrice = String.format("%s %s",
            context.texts("subscription_banner_price_saving"),
            saving)
        "$savePrice%"
    } else ""
}.getOrDefault("")

fun SkuDto.superLikeTextLocalized(context: Context): String = runCatching {
    // The windows catch the 7, 30 and 90 day values that days() produces. A 365 day product falls
    // through to the week text.
    when {
        days in 6..8 -> context.texts("subscription_banner_benefit_superlikes_week")
        days in 27..32 -> context.texts("subscription_banner_benefit_superlikes_month")
        days in 82..98 -> context.texts("subscription_banner_benefit_superlikes_3_months")
        else -> context.texts("subscription_banner_benefit_superlikes_week")
    }
}.getOrDefault("")

fun ProductDetails.toSkuDto(
    isSubscription: Boolean,
    sku: ProductDetails?,
): SkuDto {
    val billingPeriod = subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()?.billingPeriod
        ?: ""
    // Subscriptions take the last phase of the last offer. One-time products use
    // oneTimePurchaseOfferDetails, and missing data gives "" or 0L.
    val formattedPrice =
        if (isSubscription) subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
            ?: ""
        else oneTimePurchaseOfferDetails?.formattedPrice ?: ""
    val priceAmountMicros =
        if (isSubscription) subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()?.priceAmountMicros
            ?: 0L
        else oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
    // Unlike the other fields, this reads the first phase of the first offer.
    val offerFormattedPrice =
        subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
            ?: ""
    // One-time products always get 0 days.
    val days = if (isSubscription) days() else 0
    // Example: "P3M" gives "3". A null period or failed parse gives "0".
    val billingCounter = runCatching {
        val period = subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()?.billingPeriod
        if (period != null) Pattern.compile("[^0-9]").matcher(period).replaceAll("").toInt() else 0
    }.getOrDefault(0).toString()
    // Percentage saved per day compared to the reference product
    val saving = if (sku != null) runCatching {
        // When the product is compared with itself, no saving is shown.
        if (sku == this) ""
        else {

            val price =
                sku.subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()?.priceAmountMicros?.toFloat()
                    ?: 0f
            // Example: the reference costs 7,000,000 micros over 7 days, which is 1,000,000 per
            // day. This product costs 15,000,000 over 30 days, which is 500,000 per day. The
            // saving is (1,000,000 - 500,000) / 1,000,000 × 100 = "50".
            val referencePricePerDay = price / sku.days()
            val pricePerDay = priceAmountMicros.toFloat() / days()

            (((referencePricePerDay - pricePerDay) / referencePricePerDay) * 100).toInt()
                .toString()

        }
    }.getOrDefault("") else ""

    // Arguments are positional, so their order must match the SkuDto constructor.
    return SkuDto(days, billingCounter, billingPeriod, formattedPrice, priceAmountMicros, productId, saving, offerFormattedPrice)
}
