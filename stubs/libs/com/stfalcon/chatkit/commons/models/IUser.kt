// Stand-in for chatkit (com.stfalcon:chatkit), which no registry serves: the author of a message.
package com.stfalcon.chatkit.commons.models

interface IUser {
    val id: String?
    val name: String?
}
