/*
 * Request body that Gson serializes with the list of message ids under the message_ids key.
 */
package com.meltafen.repository.remote.model.request.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SendMessageBulkRequest(
    @SerializedName("message_ids")
    var messageIds: List<String>
)
