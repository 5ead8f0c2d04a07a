/*
 * Holds mutable, all-optional profile fields and makes them Parcelable by hand: writeToParcel
 * writes nine values in a fixed order, and CREATOR reads them back in that same order to rebuild
 * an instance.
 */
package com.meltafen.view.activity.fillData.model

import android.os.Parcel
import android.os.Parcelable

data class FillData(
    var name: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var height: String? = null,
    var place: String? = null,
    var city: String? = null,
    var country: String? = null,
    var belief: String? = null,
    var taps: MutableList<String>? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0
    /**
     * The write order must match the reads in createFromParcel; reordering or adding a field on
     * one side only shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(dateOfBirth)
        writeString(gender)
        writeString(height)
        writeString(place)
        writeString(city)
        writeString(country)
        writeString(belief)
        // writeStringList marks a null list, so createStringArrayList restores taps as null rather
        // than empty.
        writeStringList(taps)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FillData> {
            override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    FillData(
                        name = readString(),
                        dateOfBirth = readString(),
                        gender = readString(),
                        height = readString(),
                        place = readString(),
                        city = readString(),
                        country = readString(),
                        belief = readString(),
                        taps = createStringArrayList(),
                    )
                }

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int) =
                arrayOfNulls<FillData>(
                    size = size,
                )
        }
    }
}
