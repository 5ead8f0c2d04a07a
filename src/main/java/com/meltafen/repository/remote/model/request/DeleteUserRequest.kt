/*
 * Holds one flag that Gson writes as the JSON key is_deleted.
 */
package com.meltafen.repository.remote.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteUserRequest(@SerializedName("is_deleted") var isDeleted: Boolean)
