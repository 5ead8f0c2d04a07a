package com.meltafen.repository.remote.oksse

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSource

/**
 * One server-sent-events stream: reads the answer's lines, hands the data of each event to the
 * listener, and after a failure connects again while the listener wants it.
 */
class RealServerSentEvent(
    private val client: OkHttpClient,
    private val request: Request,
    val listener: ServerSentEvent.Listener
) : ServerSentEvent, Callback {

    @Volatile
    var call: Call? = null
    var sseReader: Reader? = null

    @Volatile
    private var closed = false

    /** Milliseconds to wait before connecting again; the stream's "retry:" lines set it. */
    @Volatile
    private var reconnectTime = 3000L

    fun connect() {
        // The first connect sends the request as given. Each later one, with call already set,
        // lets the listener build a new request from the original.
        val request = if (call == null) request else listener.onPreRetry(request)
        // set before the call starts: the response, which may come at once, reads it
        client.newCall(request).also { call = it }.enqueue(this)
    }

    /**
     * May be called from any thread. Cancelling ends the current read with an IOException, which
     * notifyFailure then ignores because closed is set.
     */
    override fun close() {
        closed = true
        call?.cancel()
    }

    override fun onFailure(call: Call, e: IOException) {
        notifyFailure(e, null)
    }

    /**
     * Only a successful response starts reading the stream; any other status reports a failure
     * carrying the response message and the response itself.
     */
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // The body is closed when reading ends, whether by cancellation or by error.
            response.body.use { body ->
                val reader = Reader(body!!.source())
                sseReader = reader
                // A timeout of zero disables the read timeout, so the long-lived stream is not
                // cut off while waiting between events.
                reader.source.timeout().timeout(0L, TimeUnit.MILLISECONDS)
                listener.onOpen()
                // Lines are read until the call is gone or cancelled; the first read error is
                // reported once and ends the loop.
                while (true) {
                    val current = this.call
                    if (current == null || current.isCanceled()) {
                        break
                    }
                    try {
                        // null: the server ended the stream
                        val line = reader.source.readUtf8Line() ?: break
                        reader.processLine(line)
                    } catch (e: IOException) {
                        notifyFailure(e, null)
                        return
                    }
                }
            }
            // Reached when the server ends the stream or the call is cancelled between lines, but
            // never after a read error.
            listener.onClosed()
        } else {
            // The body is closed unread, so the response passed on is already closed.
            response.close()
            notifyFailure(IOException(response.message), response)
        }
    }

    /** After a failure the stream connects again if the listener wants it, else it ends. */
    fun notifyFailure(error: Throwable, response: Response?) {
        if (closed) {
            return
        }
        if (listener.onRetryError()) {
            // Waits on the callback's thread for reconnectTime ms (3000 unless a "retry:" line
            // changed it).
            Thread.sleep(reconnectTime)
            // Checked again because close may come during the sleep.
            if (!closed) {
                connect()
            }
        } else {
            listener.onClosed()
        }
    }

    /** The event stream's format: "field: value" lines; an empty line ends an event. */
    inner class Reader(val source: BufferedSource) {
        private val data = StringBuilder()

        /**
         * For example, the lines "data: a", "data: b" and "" give one message "a\nb". A blank line
         * with no data before it sends nothing.
         */
        fun processLine(line: String) {
            if (line.isEmpty()) {
                if (data.isNotEmpty()) {
                    listener.onMessage(data.toString())
                    data.setLength(0)
                }
                return
            }
            // A line that starts with a colon is a comment.
            if (line.startsWith(":")) {
                return
            }
            val colon = line.indexOf(':')
            val field = if (colon < 0) line else line.substring(0, colon)
            // Only one leading space is dropped: "data:  x" gives " x". Fields other than data and
            // retry are ignored, and so is a retry value that is not a number.
            val value = if (colon < 0) "" else line.substring(colon + 1).removePrefix(" ")
            when (field) {
                "data" -> {
                    if (data.isNotEmpty()) data.append('\n')
                    data.append(value)
                }
                "retry" -> value.toLongOrNull()?.let { reconnectTime = it }
            }
        }
    }
}
