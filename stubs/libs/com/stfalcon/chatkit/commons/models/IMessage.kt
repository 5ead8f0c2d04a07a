// Stand-in for chatkit (com.stfalcon:chatkit), which no registry serves: the message model that
// the list shows, with the members the app calls.
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IMessage {
    val id: String?
    val text: String?
    val user: IUser
    val createdAt: Date
}
