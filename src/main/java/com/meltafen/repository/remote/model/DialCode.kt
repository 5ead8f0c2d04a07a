/*
 * Reads the country dial-code list bundled as a raw JSON resource into DialCode values.
 */
package com.meltafen.repository.remote.model

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.meltafen.R

/**
 * A country's dial code, from the list in res/raw/dial_codes.json.
 */
@Keep
data class DialCode(
    @SerializedName("name") val name: String,
    @SerializedName("dial_code") val dialCode: String,
    @SerializedName("code") val code: String,
) {
    companion object {
        /**
         * Each call opens and parses the raw file again; nothing is cached.
         */
        fun list(context: Context): List<DialCode> =
            context.resources.openRawResource(R.raw.dial_codes).reader().use {
                // Gson reads the file's top-level JSON array, and use closes the reader even when
                // parsing throws.
                Gson().fromJson(it, Array<DialCode>::class.java).toList()
            }
    }
}
