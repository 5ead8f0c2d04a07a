/*
 * Feedback body with text, a claim type, an optional violator string and a block_user flag.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * violator defaults to null, while text, claimType and blockUser must be passed.
 */
@Keep
data class FeedBackRequest(
    @SerializedName("text") var text: String,
    @SerializedName("claim_type") var claimType: String,
    @SerializedName("violator") var violator: String?=null,
    @SerializedName("block_user") var blockUser: Boolean,
)
