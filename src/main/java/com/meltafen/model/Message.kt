package com.meltafen.model

import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import java.util.Date

/** A chat message as the list shows it: its author is the signed-in user or the match. */
class Message(
    override val id: String?,
    val author: UserResponse?,
    override val text: String?,
    override val createdAt: Date,
    var isSeen: Boolean,
    val updated: Date
) : IMessage {

    /**
     * A new IUser is built on each read; its id and name come from the author, and both are null
     * when there is no author.
     */
    override val user: IUser
        get() = object : IUser {
            override val id: String? = author?.id
            override val name: String? = author?.firstName
        }
}
