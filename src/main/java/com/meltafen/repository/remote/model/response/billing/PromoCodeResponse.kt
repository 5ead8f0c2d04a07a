/*
 * Wraps the nullable promocode value that Gson reads from a JSON response.
 */
package com.meltafen.repository.remote.model.response.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoCodeResponse(
        @SerializedName("promocode")
        val promoCode: String?
)
