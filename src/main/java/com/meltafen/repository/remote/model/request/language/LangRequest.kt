/*
 * Carries one language code under JSON key lang, defaulting to "en".
 */
package com.meltafen.repository.remote.model.request.language

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LangRequest(
    @SerializedName("lang") var lang: String = "en",
)
