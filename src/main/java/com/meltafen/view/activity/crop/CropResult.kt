/*
 * Carries the outcome of a crop back to the caller and can travel inside a Bundle or Intent as a
 * Parcelable. The private Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.meltafen.view.activity.crop

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CropResult(
    val id: String? = null,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val originalWidth: Int? = 0,
    val originalHeight: Int? = 0,
    val originalUri: Uri? = null,
    val position: Int = 0,
    val isCanceled: Boolean = false,
    val error: Throwable? = null
): Parcelable {

    /**
     * A field read out of order shifts every value that follows it.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readString(),
            offsetX = parcel.readInt(),
            offsetY = parcel.readInt(),
            width = parcel.readInt(),
            height = parcel.readInt(),
            originalWidth = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            originalHeight = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            originalUri = parcel.readParcelable(Uri::class.java.classLoader),
            position = parcel.readInt(),
            isCanceled = parcel.readInt() != 0,
            error = parcel.readSerializable() as? Throwable
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(offsetX)
        dest.writeInt(offsetY)
        dest.writeInt(width)
        dest.writeInt(height)
        // For example, null writes only 0, while 300 writes 1 and then 300, matching the two reads
        // in the constructor.
        if (originalWidth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalWidth)
        }
        if (originalHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalHeight)
        }
        dest.writeParcelable(originalUri, flags)
        dest.writeInt(position)
        dest.writeInt(if (isCanceled) 1 else 0)
        dest.writeSerializable(error)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CropResult> {

            override fun createFromParcel(parcel: Parcel): CropResult {

                return CropResult(parcel)
            }

            override fun newArray(size: Int): Array<CropResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
