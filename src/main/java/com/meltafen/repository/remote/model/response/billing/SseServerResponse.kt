/*
 * Holds the click_action, is_success, qty and token values that Gson reads from JSON; every
 * property is a mutable var.
 */
package com.meltafen.repository.remote.model.response.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SseServerResponse(
    @SerializedName("click_action")
    var clickAction: String,
    @SerializedName("is_success")
    var isSuccess: Boolean,
    @SerializedName("qty")
    var qty: Int,
    @SerializedName("token")
    var token: String
)
