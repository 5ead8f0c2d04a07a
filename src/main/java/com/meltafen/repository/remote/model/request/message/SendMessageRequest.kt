/*
 * Holds the fields for sending a message; Gson maps each property to the snake_case JSON key in
 * its annotation.
 */
package com.meltafen.repository.remote.model.request.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendMessageRequest (

    @SerializedName("from_user")
    var fromUser : String,
    @SerializedName("text")
    var text : String,
    @SerializedName("to_user")
    var toUser : String,
    @SerializedName("conversation")
    var conversation : String,
    @SerializedName("is_deleted")
    var isDeleted : Boolean,


        )
