package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The code that the backend sent to the email or phone it was asked for.
 */
@Keep
data class VerfiyRequest(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("code") val code: String,
)
