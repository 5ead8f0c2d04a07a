/*
 * Holds one subscription offer and makes it Parcelable, so it can be written to a Parcel and
 * rebuilt from one.
 */
package com.meltafen.view.fragment.subscribtion.model

import android.os.Parcel
import android.os.Parcelable

data class SkuDto(
        val days: Int,
        val number: String,
        val subscriptionPeriod: String,
        val price: String,
        val millisPrice: Long,
        val sku: String,
        val saving: String?,
        val introductoryPrice: String
) : Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. Only saving may be null; a null in any other string throws at its
     * !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        parcel.writeString(number)
        parcel.writeString(subscriptionPeriod)
        parcel.writeString(price)
        parcel.writeLong(millisPrice)
        parcel.writeString(sku)
        parcel.writeString(saving)
        parcel.writeString(introductoryPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework finds it as the static CREATOR field when
     * unparcelling SkuDto.
     */
    companion object CREATOR : Parcelable.Creator<SkuDto> {
        override fun createFromParcel(parcel: Parcel): SkuDto {
            return SkuDto(parcel)
        }

        override fun newArray(size: Int): Array<SkuDto?> {
            return arrayOfNulls(size)
        }
    }

}
