/*
 * Carries a billing status read from JSON by Gson: the superlike count, a nullable paid status and
 * the paid_from and paid_till numbers.
 */
package com.meltafen.repository.remote.model.response.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingStatusResponse(
        @SerializedName("available_superlikes")
        val availableSuperlikes: Int,
        @SerializedName("paid_status")
        val paidStatus: String?,
        @SerializedName("paid_from")
        val paidFrom: Long,
        @SerializedName("paid_till")
        val paidTill: Long
)
