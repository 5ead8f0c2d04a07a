package com.meltafen.repository.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer to a like or dislike: whether it made a match, and the match's conversation.
 */
@Keep
data class SetRelationResponse(
    @SerializedName("match") val match: Boolean?,
    @SerializedName("conversation") val conversation: Conversation?,
)
