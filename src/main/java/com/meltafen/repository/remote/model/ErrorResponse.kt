package com.meltafen.repository.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The body of the backend's error answers.
 */
@Keep
data class ErrorResponse(
    @SerializedName("error") val error: Int?,
    @SerializedName("event") val event: Int?,
    @SerializedName("i18n") val i18n: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
)
