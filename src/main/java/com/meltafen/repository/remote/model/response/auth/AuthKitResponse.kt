package com.meltafen.repository.remote.model.response.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer to a sign-in: the session token, and whether the user is new.
 */
@Keep
data class AuthKitResponse(
    @SerializedName("token") val token: String,
    @SerializedName("is_new") val isNew: Boolean?,
)
