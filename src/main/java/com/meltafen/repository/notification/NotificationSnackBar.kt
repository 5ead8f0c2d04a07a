package com.meltafen.repository.notification

import com.meltafen.repository.remote.model.response.auth.UserResponse

/** A notification to show as an in-app banner, with the user it is about when known. */
data class NotificationSnackBar(val notification: NotificationEvent, val user: UserResponse?)
