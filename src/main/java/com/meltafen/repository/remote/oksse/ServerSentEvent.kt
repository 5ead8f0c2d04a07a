package com.meltafen.repository.remote.oksse

import okhttp3.Request

/** An open server-sent-events stream; close() ends it. */
interface ServerSentEvent {

    /**
     * After close, no reconnect is made and a read it cancels reports no failure.
     */
    fun close()

    /** Told of the stream's opening, each event's data, a failure's retry and the end. */
    interface Listener {
        fun onOpen()

        fun onMessage(message: String?)

        fun onClosed()

        /** The request that a retry sends, made from the first one. */
        fun onPreRetry(originalRequest: Request): Request

        /** Whether to connect again after a failure; false ends the stream. */
        fun onRetryError(): Boolean
    }
}
