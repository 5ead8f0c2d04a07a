/*
 * Holds a user profile received from the server, with Gson mapping JSON keys onto properties
 * through SerializedName, and lets that profile travel between Android components as a Parcelable.
 * writeToParcel flattens the properties into a Parcel in constructor order. CREATOR rebuilds an
 * instance by reading the same values back in the same order and passing them positionally to the
 * constructor. Both sides share one fixed layout: nullable numbers and booleans carry an int
 * presence flag, strings and the tap list use Parcel's own null handling, and photos are nested
 * through PhotoObj. Any property added, removed or reordered must change both sides identically.
 */
package com.meltafen.repository.remote.model.response.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the class and its fields, which Gson needs
 * because it fills them by reflection.
 */
@Keep
data class UserResponse(

    @SerializedName("age")
    var age: Int?,

    @SerializedName("age_from")
    var ageFrom: Int?,

    @SerializedName("age_till")
    var ageTill: Int?,

    @SerializedName("birth")
    var birth: Long?,

    @SerializedName("city")
    var city: String?,

    @SerializedName("confession")
    var confession: String?,

    @SerializedName("country")
    var country: String?,

    @SerializedName("first_name")
    var firstName: String?,

    @SerializedName("height")
    var height: Int?,

    @SerializedName("height_from")
    var heightFrom: Int?,

    @SerializedName("height_till")
    var heightTill: Int?,

    @SerializedName("id")
    var id: String,

    @SerializedName("uuid")
    var uuid: String?,

    @SerializedName("is_banned")
    var isBanned: Boolean?,

    @SerializedName("is_hidden")
    var isHidden: Boolean?,

    @SerializedName("geo_search")
    var isGeoSearch: Boolean?,

    @SerializedName("is_new")
    var isNew: Boolean?,

    @SerializedName("photos")
    var photos: List<PhotoObj>?,

    @SerializedName("radius")
    var radius: Int?,

    @SerializedName("sex")
    var sex: String?,

    var isCurrentUser: Boolean = false,

    @SerializedName("google_firebase_token")
    var firebaseToken: String?,

    @SerializedName("app_version")
    var appVersion: String?,

    @SerializedName("lang")
    var lang: String?,

    @SerializedName("available_superlikes")
    var availableSuperlikes: Int,

    @SerializedName("paid_status")
    var paidStatus: String?,

    @SerializedName("paid_from")
    var paidFrom: Long?,

    @SerializedName("paid_till")
    var paidTill: Long?,

    @SerializedName("phone_model")
    var phoneModel: String?,

    @SerializedName("android_subscription_token")
    var androidSubscriptionToken: String?,

    @SerializedName("user_taps")
    var userTaps: List<String>?,

    @SerializedName("about_me")
    var aboutMe: String?,

    @SerializedName("location")
    var location: String?,

    @SerializedName("email")
    var email: String?,

    @SerializedName("phone")
    var phone: String?,

    @SerializedName("feed_same_confession")
    var feedSameConfession: Boolean?,

    @SerializedName("online_at")
    var onlineAt: Long?,

    @SerializedName("created_at")
    var createdAt: Long?,

    ) : Parcelable {

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Worked layout: age = 30 writes the ints 1 then 30, while a null age writes a single 0.
        // The reader checks that first int and only reads a second one when it is non-zero, so the
        // flag and value must stay paired.
        val age = this.age
        if (age == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(age)
        }
        val ageFrom = this.ageFrom
        if (ageFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ageFrom)
        }
        val ageTill = this.ageTill
        if (ageTill == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ageTill)
        }
        // birth and the other timestamps use writeLong after the flag, so the reader must use
        // readLong at the matching position or every later value shifts.
        val birth = this.birth
        if (birth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(birth)
        }
        // Strings need no flag here because Parcel.writeString encodes null itself and readString
        // returns it.
        dest.writeString(city)
        dest.writeString(confession)
        dest.writeString(country)
        dest.writeString(firstName)
        val height = this.height
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        val heightFrom = this.heightFrom
        if (heightFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(heightFrom)
        }
        val heightTill = this.heightTill
        if (heightTill == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(heightTill)
        }
        // id is non-null in the constructor, and the reader unwraps it with !!, so this slot must
        // always hold a real string.
        dest.writeString(id)
        dest.writeString(uuid)
        // Booleans become a presence flag plus 1 or 0. For example, isBanned = false writes 1, 0,
        // and the reader turns the second int back into false via != 0.
        val isBanned = this.isBanned
        if (isBanned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBanned) 1 else 0)
        }
        val isHidden = this.isHidden
        if (isHidden == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHidden) 1 else 0)
        }
        val isGeoSearch = this.isGeoSearch
        if (isGeoSearch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isGeoSearch) 1 else 0)
        }
        val isNew = this.isNew
        if (isNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNew) 1 else 0)
        }
        // A null list writes only 0. A present list writes 1, then its size, then each photo in
        // order, so the reader knows how many nested records to consume.
        val photos = this.photos
        if (photos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photos.size)
            for (photo in photos) {
                // The nested bytes come from PhotoObj's own writeToParcel, and they must match
                // what PhotoObj.CREATOR reads back below.
                photo.writeToParcel(dest, flags)
            }
        }
        val radius = this.radius
        if (radius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(radius)
        }
        dest.writeString(sex)
        // isCurrentUser is non-null, so it is written as a bare 1 or 0 with no presence flag,
        // matching the plain readInt() != 0 on the read side.
        dest.writeInt(if (isCurrentUser) 1 else 0)
        dest.writeString(firebaseToken)
        dest.writeString(appVersion)
        dest.writeString(lang)
        // availableSuperlikes is a non-null Int, so it has no flag either.
        dest.writeInt(availableSuperlikes)
        dest.writeString(paidStatus)
        val paidFrom = this.paidFrom
        if (paidFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paidFrom)
        }
        val paidTill = this.paidTill
        if (paidTill == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paidTill)
        }
        dest.writeString(phoneModel)
        dest.writeString(androidSubscriptionToken)
        // writeStringList stores its own null marker and size, which createStringArrayList decodes
        // on the read side.
        dest.writeStringList(userTaps)
        dest.writeString(aboutMe)
        dest.writeString(location)
        dest.writeString(email)
        dest.writeString(phone)
        val feedSameConfession = this.feedSameConfession
        if (feedSameConfession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (feedSameConfession) 1 else 0)
        }
        val onlineAt = this.onlineAt
        if (onlineAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(onlineAt)
        }
        val createdAt = this.createdAt
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdAt)
        }
    }

    // CREATOR is the counterpart that Android uses to rebuild instances from a Parcel.
    companion object {
        /**
         * JvmField exposes CREATOR as a static field on UserResponse itself, which is where the
         * Android framework looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserResponse> {
            // Kotlin evaluates constructor arguments left to right, so the reads below run in the
            // same order as the writes in writeToParcel. Each argument consumes exactly the values
            // its writer produced.
            override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // Each nullable slot first reads the presence flag and returns null if it is
                    // 0. Otherwise it reads the value that follows. For booleans, readInt() != 0
                    // maps 1 to true and 0 to false.
                    UserResponse(
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readLong(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        readString()!!,
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) {
                            // A flag of 0 means the photos list was null. No size or items follow
                            // in that case.
                            null
                        } else {
                            // The size read here sets the initial capacity and the exact number of
                            // PhotoObj records to pull from the parcel.
                            readInt().let { size ->
                                ArrayList<PhotoObj>(
                                    size,
                                ).also { dst ->
                                    repeat(size) {
                                        // Each call advances the shared parcel position past one
                                        // photo, so the next argument reads the radius flag that
                                        // follows the last photo.
                                        dst += PhotoObj.CREATOR.createFromParcel(
                                            this,
                                        )
                                    }
                                }
                            }
                        },
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        readInt() != 0,
                        readString(),
                        readString(),
                        readString(),
                        readInt(),
                        readString(),
                        if (readInt() == 0) null else readLong(),
                        if (readInt() == 0) null else readLong(),
                        readString(),
                        readString(),
                        createStringArrayList(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        if (readInt() == 0) null else readLong(),
                        if (readInt() == 0) null else readLong(),
                    )
                }

            // Builds a typed array of the requested length filled with nulls, as
            // Parcelable.Creator requires for array unparceling.
            override fun newArray(size: Int) =
                arrayOfNulls<UserResponse>(
                    size = size,
                )
        }
    }
}
