/*
 * Holds an id with an optional title and color, read by Gson.
 */
package com.meltafen.repository.remote.model.response.taps

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * intersects has no SerializedName, so Gson matches it by field name; it stays false when absent,
 * and callers can change it.
 */
@Keep
@Parcelize
data class Tap(

    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("color") val color: String?,
    var intersects: Boolean = false

) : Parcelable
