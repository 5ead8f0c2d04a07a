/*
 * Pairs a target user string with a relation string, written as to_user and relation.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RelationRequest(
    @SerializedName("to_user") var toUser: String,
    @SerializedName("relation") var relation: String,
)
