package com.meltafen

import com.meltafen.ext.getToken
import com.meltafen.repository.remote.factory.APIServiceFactory

/** The app's signed-in state: a session token is saved. */
object EdenApp {
    /**
     * This is false when no context is held yet or it has been collected.
     */
    val isAuthorised: Boolean
        get() = APIServiceFactory.contextReference?.get()?.let { getToken(it).isNotEmpty() } ?: false
}
