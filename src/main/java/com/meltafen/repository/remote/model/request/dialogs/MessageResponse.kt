/*
 * Holds one page of message results with a total count and nullable next and previous page
 * references.
 */
package com.meltafen.repository.remote.model.request.dialogs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageResponse(
    @SerializedName("count") var count: Int?,
    @SerializedName("next") var next: String?,
    @SerializedName("previous") var previous: String?,
    @SerializedName("results") var results: List<MessageEntityResponse>?
)
