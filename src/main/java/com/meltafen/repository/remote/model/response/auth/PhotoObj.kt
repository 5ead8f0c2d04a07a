/*
 * Carries a user's photo between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Any change to one
 * must be matched in the other.
 */
package com.meltafen.repository.remote.model.response.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A photo of a user: its moderation state ("moderate", "approved" or "denied"), its place in the
 * user's order and its picture in four sizes.
 */
@Keep
data class PhotoObj(
    @SerializedName("id") var id: String?,
    @SerializedName("is_banned") var isBanned: Boolean?,
    @SerializedName("moderation") var moderation: String?,
    @SerializedName("order") var order: Int?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("middle") var middle: String?,
    @SerializedName("original") var original: String?,
    @SerializedName("picture") var picture: String?,
) : Parcelable {

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Parcel has no nullable primitives, so isBanned and order are each written as a presence flag
     * followed by the value. For example, isBanned = false writes 1 then 0, while null writes only
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // The local copy lets the nullable var be smart-cast, since a mutable property cannot be.
        val isBanned = isBanned
        if (isBanned == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isBanned) 1 else 0)
        }
        writeString(moderation)
        // Same local copy as for isBanned, so that writeInt gets a non-null Int.
        val order = order
        if (order == null) writeInt(0) else {
            writeInt(1)
            writeInt(order)
        }
        writeString(icon)
        writeString(middle)
        writeString(original)
        writeString(picture)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoObj> {
            // Reads in write order; a presence flag of 0 means no value follows, so nothing more
            // is read for that field.
            override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // order tests the flag with != 0 rather than == 0, but the layout matches the
                    // other fields: a nonzero flag means an int value follows.
                    PhotoObj(
                        id = readString(),
                        isBanned = if (readInt() == 0) null else readInt() != 0,
                        moderation = readString(),
                        order =
                        if (readInt() != 0) {
                            readInt()
                        } else {
                            null
                        },
                        icon = readString(),
                        middle = readString(),
                        original = readString(),
                        picture = readString(),
                    )
                }

            // Returns an array of the given size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) =
                arrayOfNulls<PhotoObj>(
                    size = size,
                )
        }
    }
}
