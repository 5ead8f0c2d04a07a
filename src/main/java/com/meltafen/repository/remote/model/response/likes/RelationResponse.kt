/*
 * Gson fills the three lists from the JSON keys likes, superlikes and mutuals, and Parcelize lets
 * the result travel in Bundles.
 */
package com.meltafen.repository.remote.model.response.likes

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RelationResponse(

    @SerializedName("likes") var likes: List<LikeResponse>,
    @SerializedName("superlikes") var superlikes: List<LikeResponse>,
    @SerializedName("mutuals") var mutuals: List<LikeResponse>

) : Parcelable
