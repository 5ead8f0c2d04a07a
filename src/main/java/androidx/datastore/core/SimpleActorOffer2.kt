/*
 * Pulls messages from the dispatcher's `runningAsyncCalls` channel and feeds each to the
 * `readyAsyncCalls` consumer until the `runningSyncCalls` counter reaches zero.
 */
package androidx.datastore.core

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import okhttp3.Dispatcher

@Suppress("UNCHECKED_CAST")
internal suspend fun simpleActorOffer2(dispatcher: Dispatcher) {
    val remainingMessages = (dispatcher.runningSyncCalls as AtomicInt).delegate as AtomicInteger
    // A zero count would make `decrementAndGet` skip past zero, so the loop would never exit.
    check(remainingMessages.get() > 0)

    do {
        (dispatcher.executorServiceOrNull as CoroutineScope).coroutineContext.ensureActive()

        val consumeMessage = dispatcher.readyAsyncCalls as suspend (Any?) -> Unit
        // Should throw when the channel is closed
        consumeMessage((dispatcher.runningAsyncCalls as Channel<Any?>).receive())
    } while (remainingMessages.decrementAndGet() != 0)
}
