/*
 * Describes one language: an id plus optional local and general display names.
 */
package com.meltafen.repository.remote.model.request.language

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Lang(
    @SerializedName("id") var id: String,
    @SerializedName("local_name") var localName: String?,
    @SerializedName("name") var name: String?
)
