/*
 * Gson writes the list of strings under the JSON key user_taps, and Parcelize lets it cross
 * Android components.
 */
package com.meltafen.repository.remote.model.response.taps

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TapRequest(

    @SerializedName("user_taps") val userTaps: List<String>

) : Parcelable
