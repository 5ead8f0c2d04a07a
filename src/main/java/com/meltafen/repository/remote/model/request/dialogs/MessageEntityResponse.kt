/*
 * Holds one message as Gson maps it from snake_case JSON keys; every property is nullable, so a
 * missing key yields null rather than an error.
 */
package com.meltafen.repository.remote.model.request.dialogs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageEntityResponse(
    @SerializedName("id") var id: String?,
    @SerializedName("created") var created: Long?,
    @SerializedName("from_user") var fromUser: String?,
    @SerializedName("is_deleted") var isDeleted: Boolean?,
    @SerializedName("is_sent") var isSent: Boolean?,
    @SerializedName("seen") var seen: Boolean?,
    @SerializedName("text") var text: String?,
    @SerializedName("to_user") var toUser: String?,
    @SerializedName("conversation") var conversation: String?,
    @SerializedName("online_at") var onlineAt: Long?,
    @SerializedName("updated") var updated: Long? = null
)
