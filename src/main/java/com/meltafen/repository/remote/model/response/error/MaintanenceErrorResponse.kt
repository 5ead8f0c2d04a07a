/*
 * Maps a maintenance error body to its maintenance flag and disabled_till number, both read by
 * Gson.
 */
package com.meltafen.repository.remote.model.response.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaintanenceErrorResponse(
        @SerializedName("maintenance")
        var maintenance: Boolean,
        @SerializedName("disabled_till")
        var disabledTill: Long
)
