/*
 * Holds the nullable available flag that Gson reads from a JSON response.
 */
package com.meltafen.repository.remote.model.response.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoCodeStatusResponse(
        @SerializedName("available")
        val available: Boolean?
)
