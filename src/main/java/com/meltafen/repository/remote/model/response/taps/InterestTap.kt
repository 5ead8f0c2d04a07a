/*
 * Gson reads an id and title plus an optional list of Tap items, and Parcelize makes the result
 * passable between components.
 */
package com.meltafen.repository.remote.model.response.taps

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InterestTap(

    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("taps") val taps: List<Tap>?

) : Parcelable
