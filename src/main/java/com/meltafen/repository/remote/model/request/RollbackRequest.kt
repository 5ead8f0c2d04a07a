/*
 * Carries one target user string, which Gson writes under the key to_user.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RollbackRequest(@SerializedName("to_user") var toUser: String)
