/*
 * Checks that OkSse reads a server-sent-event stream that is already complete when the request is
 * sent. A direct executor makes the dispatcher run the call on the test's own thread, and an
 * interceptor answers with a fixed body, so every callback has happened before newServerSentEvent
 * returns.
 */
package com.meltafen.repository.remote.oksse

import com.google.common.util.concurrent.MoreExecutors
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class RealServerSentEventTest {

    /** The answer may come before connect() returns (here the call runs on the caller's thread). */
    @Test
    fun readsAStreamThatAnswersAtOnce() {
        // The dispatcher's direct executor runs the enqueued call inside the enqueue itself, not
        // on a background thread.
        val client = OkHttpClient.Builder()
            .dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService()))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(":\n\ndata: {\"text\":\"Hi\"}\n\ndata: one\ndata: two\n\n".toResponseBody()).build()
            }.build()
        val heard = mutableListOf<String?>()
        OkSse(client).newServerSentEvent(Request.Builder().url("http://127.0.0.1/sub/").build(), object : ServerSentEvent.Listener {
            override fun onOpen() {}
            override fun onMessage(message: String?) { heard.add(message) }
            override fun onClosed() { heard.add("closed") }
            // The retry hooks keep the request unchanged and report no retry, so the stream ends
            // once the body is used up.
            override fun onPreRetry(originalRequest: Request) = originalRequest
            override fun onRetryError() = false
        })
        // The comment produces no message; the two data lines of the second event are joined with
        // a newline; the end of the body closes the stream.
        assertEquals(listOf("{\"text\":\"Hi\"}", "one\ntwo", "closed"), heard)
    }
}
