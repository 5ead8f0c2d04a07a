/*
 * Wraps one integer radius, which Gson writes under the key radius.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedRadiusRequest(@SerializedName("radius") var radius: Int)
