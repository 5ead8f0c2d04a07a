/*
 * Request body with an optional phone or email, a language string and a retry flag.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only lang has no default: phone and email start as null and retry as false.
 */
@Keep
data class EmailPhoneRequest(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("lang") val lang: String,
    @SerializedName("retry") val retry: Boolean = false,
)
