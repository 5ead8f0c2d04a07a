package com.meltafen.repository.notification

/** A notification from the backend's push (or a scheduled one): what happened, and with whom. */
data class NotificationEvent(
    val action: String,
    val conversationId: String,
    val userId: String,
    val text: String,
    val userName: String,
    val deepLink: String,
    val description: String
)
