/*
 * Gson model of an error body holding one "banned" flag.
 */
package com.meltafen.repository.remote.model.response.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannedErrorResponse(
    @SerializedName("banned") var banned: Boolean,
)
