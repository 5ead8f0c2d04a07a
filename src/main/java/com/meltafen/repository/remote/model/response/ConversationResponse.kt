/*
 * Response wrapper parsed by Gson that pairs a conversation with its messages; either one is null
 * when the JSON omits it.
 */
package com.meltafen.repository.remote.model.response

import androidx.annotation.Keep

import com.meltafen.repository.remote.model.request.dialogs.MessageEntityResponse
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationResponse(
    @SerializedName("conversation")
    val conversation: Conversation?,
    @SerializedName("messages")
    val messages: List<MessageEntityResponse>?
)
