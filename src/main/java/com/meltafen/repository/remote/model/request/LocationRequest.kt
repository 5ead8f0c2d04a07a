/*
 * Holds one nullable location string, which Gson writes under the key location.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationRequest(@SerializedName("location") var location: String?)
