/*
 * Holds one conversation summary that Gson parses from JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * the two must change together. Booleans travel as the ints 1 or 0, and the nullable
 * lastMessageCreated carries a presence flag before its value.
 */
package com.meltafen.repository.remote.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Conversation(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_blocked")
    val isBlocked: Boolean,
    @SerializedName("is_disliked")
    val isDisliked: Boolean,
    @SerializedName("is_hidden")
    val isHidden: Boolean,
    @SerializedName("is_unpaid")
    val isUnpaid: Boolean,
    @SerializedName("last_message_created")
    val lastMessageCreated: Int?,
    @SerializedName("last_message_from_user")
    val lastMessageFromUser: Int,
    @SerializedName("last_message_id")
    val lastMessageId: Int,
    @SerializedName("last_message_is_edited")
    val lastMessageIsEdited: Boolean,
    @SerializedName("last_message_is_sent")
    val lastMessageIsSent: Boolean,
    @SerializedName("last_message_seen")
    val lastMessageSeen: Boolean,
    @SerializedName("last_message_text")
    val lastMessageText: String?,
    @SerializedName("not_seen_count")
    val notSeenCount: Int,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("user_photo")
    val userPhoto: String?,
    @SerializedName("user_photo_preview")
    val userPhotoPreview: String?,
    @SerializedName("user_photo_target_area")
    val userPhotoTargetArea: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and any nonzero int becomes
     * true; id is non-null, so its read is asserted with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 1) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isBlocked) 1 else 0)
        parcel.writeInt(if (isDisliked) 1 else 0)
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(if (isUnpaid) 1 else 0)
        // The flag 1 is written inside the argument before the value itself, so 500 becomes the
        // ints 1 then 500, while null becomes a single 0, matching the constructor's read.
        lastMessageCreated.let { parcel.writeInt(if (it == null) 0 else {
            parcel.writeInt(1)
            it
        }) }
        parcel.writeInt(lastMessageFromUser)
        parcel.writeInt(lastMessageId)
        parcel.writeInt(if (lastMessageIsEdited) 1 else 0)
        parcel.writeInt(if (lastMessageIsSent) 1 else 0)
        parcel.writeInt(if (lastMessageSeen) 1 else 0)
        // Nullable strings depend on Parcel's writeString and readString carrying null through
        // unchanged.
        parcel.writeString(lastMessageText)
        parcel.writeInt(notSeenCount)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userPhoto)
        parcel.writeString(userPhotoPreview)
        parcel.writeString(userPhotoTargetArea)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the name Android's Parcelable mechanism looks up to
     * rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(parcel)
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
