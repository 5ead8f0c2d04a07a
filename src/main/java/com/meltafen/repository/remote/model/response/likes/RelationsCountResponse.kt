/*
 * Gson model of four relation counters: dialogs, likes, mutuals and superlikes. Each is nullable,
 * so any of them may be missing.
 */
package com.meltafen.repository.remote.model.response.likes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RelationsCountResponse(
    @SerializedName("dialogs") val dialogs: Int?,
    @SerializedName("likes") val likes: Int?,
    @SerializedName("mutuals") val mutuals: Int?,
    @SerializedName("superlikes") val superlikes: Int?
)
