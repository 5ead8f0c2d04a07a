package com.meltafen.repository.remote.oksse

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's client of server-sent events, on OkHttp: one connection for each stream. */
class OkSse(private val client: OkHttpClient = streamClient) {

    /** Opens the stream of the request; the listener gets its events. */
    fun newServerSentEvent(request: Request, listener: ServerSentEvent.Listener): ServerSentEvent =
        RealServerSentEvent(client, request, listener).also { it.connect() }

    /**
     * Every OkSse made without a client shares this one, which is built on first use.
     */
    private companion object {
        /** A stream stays open between events, so reads have no timeout. */
        val streamClient: OkHttpClient by lazy {
            OkHttpClient.Builder().readTimeout(0L, TimeUnit.MILLISECONDS).build()
        }
    }
}
