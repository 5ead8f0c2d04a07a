/*
 * Streams one dialog's server-sent events as a Flow of message strings. Collecting
 * messagesFlowFromSSEChat opens a connection, stores it in sse and closes it when collection ends.
 * closeSSEConnection closes the stored connection on ON_DESTROY, which happens only once the
 * observer is registered with a Lifecycle.
 */
package com.meltafen.view.activity.intro.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.meltafen.ext.buildUserAgent
import com.meltafen.ext.getApiSSEChatPath
import com.meltafen.repository.remote.oksse.OkSse
import com.meltafen.repository.remote.oksse.RealServerSentEvent
import com.meltafen.repository.remote.oksse.ServerSentEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Request
import timber.log.Timber

class SSELifecycleObserver(
    val app: Application,
    val dialogId: String): LifecycleObserver {

    /**
     * Holds only the most recently opened connection, because each new collection overwrites it.
     */
    var sse: RealServerSentEvent? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSSEConnection() {
        this.sse?.close()
    }

    fun messagesFlowFromSSEChat(): Flow<String?> = callbackFlow {
        val callback = object : ServerSentEvent.Listener {
            override fun onOpen() {
                // NOOP
            }

            override fun onClosed() {
                // Closing the channel completes the flow normally for its collector.
                close()
            }

            override fun onMessage(message: String?) {
                try {
                    Timber.tag("FLOW_MESSAGE").d(message)
                    // trySendBlocking waits for channel space on the event thread, and its result
                    // is not checked.
                    trySendBlocking(message)
                } catch (ex: Exception) {}
            }

            override fun onPreRetry(originalRequest: Request): Request {
                return originalRequest
            }

            override fun onRetryError(): Boolean {
                return true
            }
        }

        // The dialog id is appended to the base path, e.g. dialog "42" gives a URL ending in
        // sub/conversation/42/.
        fun getUrl() = getApiSSEChatPath(app, "https://csse.chat.example/") + "sub/conversation/$dialogId/"

        fun getRequest() = Request.Builder().url(getUrl()).also { builder ->
            val session = app.applicationContext
                .getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
                .getString("KEY", "")!!
            builder.addHeader("Authorization", "Token $session")
            builder.addHeader(
                "User-Agent",
                app.applicationContext.buildUserAgent())
        }.build()

        val request = getRequest()
        // The cast requires OkSse to return a RealServerSentEvent; keeping it in sse lets
        // closeSSEConnection reach it.
        val connection = OkSse().newServerSentEvent(request, callback) as RealServerSentEvent
        sse = connection

        // Closing this collection's own connection on cancellation keeps it from outliving its
        // collector.
        awaitClose { connection.close() }
    }
}
