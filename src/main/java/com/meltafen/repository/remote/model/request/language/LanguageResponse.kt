/*
 * Gson model of a "langs" array; both the list and each entry may be null.
 */
package com.meltafen.repository.remote.model.request.language

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageResponse(
    @SerializedName("langs")
    var langs: List<com.meltafen.repository.remote.model.request.language.Lang?>?
)
