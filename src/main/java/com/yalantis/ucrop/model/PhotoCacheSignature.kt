/*
 * Parcelable cache key made of a URL and optional integer coordinates, with equality and hashing
 * based on array contents.
 */
package com.yalantis.ucrop.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoCacheSignature(val url: String, val coords: IntArray?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeIntArray(coords)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhotoCacheSignature

        if (url != other.url) return false
        // Arrays are compared by contents, not identity, so two keys with equal coordinate values
        // match, and two null arrays also match.
        if (coords != null) {
            if (other.coords == null) return false
            if (!coords.contentEquals(other.coords)) return false
        } else if (other.coords != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Null coordinates contribute 0, which keeps hashCode consistent with equals.
        result = 31 * result + (coords?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhotoCacheSignature(url=$url, coords=${coords.contentToString()})"
    }

    companion object CREATOR : Parcelable.Creator<PhotoCacheSignature> {
        override fun createFromParcel(parcel: Parcel): PhotoCacheSignature {
            // Reads in the order writeToParcel wrote. The url must be non-null, while a null
            // coords array comes back as null.
            return PhotoCacheSignature(parcel.readString()!!, parcel.createIntArray())
        }

        override fun newArray(size: Int): Array<PhotoCacheSignature?> {
            return arrayOfNulls(size)
        }
    }
}
