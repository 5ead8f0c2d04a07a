package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The users whose likes were seen.
 */
@Keep
data class SeenRequest(
    @SerializedName("users") val users: List<String>,
)
