/*
 * Carries one user entry decoded by Gson from JSON and made Parcelable with a hand-written layout.
 * writeToParcel and the private constructor must agree on the same fields in the same order. Each
 * nullable Int, Boolean or Long gets a presence flag first, while strings need none because the
 * parcel records a null string itself.
 */
package com.meltafen.repository.remote.model.response.likes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LikeResponse(
        @SerializedName("age")
        var age: Int?,
        @SerializedName("first_name")
        var firstName: String?,
        @SerializedName("photo")
        var photo: String?,
        @SerializedName("seen")
        var seen: Boolean?,
        @SerializedName("sex")
        var sex: String?,
        @SerializedName("user_id")
        var userId: String,
        @SerializedName("conversation_id")
        var conversationId: String?,
        @SerializedName("blur")
        var blur: Int? = null,
        @SerializedName("target_area")
        var targetArea: String?,
        @SerializedName("online_at")
        var onlineAt: Long?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
            age = if (parcel.readInt() == 0) null else parcel.readInt(),
            firstName = parcel.readString(),
            photo = parcel.readString(),
            seen = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            sex = parcel.readString(),
            userId = parcel.readString()!!,
            conversationId = parcel.readString(),
            blur = if (parcel.readInt() == 0) null else parcel.readInt(),
            targetArea = parcel.readString(),
            onlineAt = if (parcel.readInt() == 0) null else parcel.readLong())

    /**
     * Writes all ten fields in declaration order; adding or reordering one here without the same
     * change in the private constructor shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each var is copied into a local so the null check can smart-cast it, which a mutable
        // property does not allow.
        val age = this.age
        if (age == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(age)
        }
        dest.writeString(firstName)
        dest.writeString(photo)
        val seen = this.seen
        if (seen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean goes out as 1 or 0, and the reader treats any nonzero int as true; for
            // seen = false the parcel holds 1 then 0.
            dest.writeInt(if (seen) 1 else 0)
        }
        dest.writeString(sex)
        // userId is non-null here and the reader asserts it with !!, so a parcel from this method
        // passes that check.
        dest.writeString(userId)
        dest.writeString(conversationId)
        val blur = this.blur
        if (blur == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(blur)
        }
        dest.writeString(targetArea)
        val onlineAt = this.onlineAt
        if (onlineAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(onlineAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LikeResponse> {

        override fun createFromParcel(parcel: Parcel) = LikeResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LikeResponse>(size)
    }
}
