/*
 * Wraps the RelationResponse found under the JSON key response and makes it Parcelable by handing
 * parcel work to that object's own format.
 */
package com.meltafen.repository.remote.model.response.likes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class AllLikesResponse(
        @SerializedName("response")
        var relations: RelationResponse
) : Parcelable {

    // The relations are written inline, so they are read back with their own creator
    private constructor(parcel: Parcel) : this(relations = parcelableCreator<RelationResponse>().createFromParcel(parcel))

    /**
     * The relations are written inline with no type header, so the private constructor must read
     * them back with RelationResponse's creator in the same layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        relations.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR companion to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AllLikesResponse> {

        override fun createFromParcel(parcel: Parcel) = AllLikesResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AllLikesResponse>(size)
    }
}
