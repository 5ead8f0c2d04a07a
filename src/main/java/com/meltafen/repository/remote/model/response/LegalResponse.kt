/*
 * Holds a title and a page from a JSON response and makes them Parcelable, writing both nullable
 * strings and reading them back in the same order through CREATOR.
 */
package com.meltafen.repository.remote.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LegalResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("page")
    val page: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel, title first and then page; null strings survive the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(page)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegalResponse> {
        override fun createFromParcel(parcel: Parcel): LegalResponse {
            return LegalResponse(parcel)
        }

        override fun newArray(size: Int): Array<LegalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
