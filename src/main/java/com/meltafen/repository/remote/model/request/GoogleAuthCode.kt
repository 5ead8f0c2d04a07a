/*
 * Wraps one code string, which Gson writes under the key code.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoogleAuthCode(@SerializedName("code") val code: String)
