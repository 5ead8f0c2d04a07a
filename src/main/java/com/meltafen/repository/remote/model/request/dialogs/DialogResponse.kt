package com.meltafen.repository.remote.model.request.dialogs

import androidx.annotation.Keep
import com.meltafen.repository.remote.model.response.Conversation
import com.google.gson.annotations.SerializedName

/**
 * The user's conversations.
 */
@Keep
data class DialogResponse(
    @SerializedName("response") val conversations: List<Conversation>?,
)
