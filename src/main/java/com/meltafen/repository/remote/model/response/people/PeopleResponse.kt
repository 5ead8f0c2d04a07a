/*
 * Gson fills this from the keys count, next, previous and results.
 */
package com.meltafen.repository.remote.model.response.people

import androidx.annotation.Keep

import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves null instead of breaking parsing.
 */
@Keep
data class PeopleResponse(

    @SerializedName("count") val count: Int?,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<UserResponse>?

)
