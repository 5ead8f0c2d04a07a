/*
 * Holds the inputs for the express subscription dialog; only type is required.
 * BuyExpressSuperlikeDialogFragment sets type and superLikeUser, and every other field keeps its
 * default. @Keep stops code shrinkers from renaming or removing the class and its fields.
 */
package com.meltafen.view.fragment.subscribtion

import androidx.annotation.Keep
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.remote.model.response.likes.LikeResponse

@Keep
data class ExpressInputParams(
    @Keep val type: ExpressSubscriptionType,
    @Keep val likes: List<LikeResponse> = emptyList(),
    @Keep val selectedLike: LikeResponse? = null,
    @Keep val superLikeUser: UserResponse? = null,
    @Keep val name: String? = null,
    @Keep val photo: String? = null,
    @Keep val targetArea: String? = null
)
