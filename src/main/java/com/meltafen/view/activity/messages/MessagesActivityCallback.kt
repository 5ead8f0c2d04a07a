/*
 * Runs one function-type callback in many roles, chosen by the integer `type` given at
 * construction. Depending on that type, it stores subscriptions in the activity's composite
 * disposable, sends throwables to ErrorProcessUtil, dismisses the "progress.settings" dialog,
 * appends messages to the adapter, or turns a MessageResponse into an Observable of Message
 * objects. Types 3 and 7 return that Observable, and every other type returns Unit. Type 4 also
 * starts the SSE chat stream, and type 13 parses each pushed JSON string and draws it.
 */
package com.meltafen.view.activity.messages

import androidx.fragment.app.DialogFragment

import com.meltafen.model.Message
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.model.request.dialogs.MessageEntityResponse
import com.meltafen.repository.remote.model.request.dialogs.MessageResponse
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.view.fragment.utils.FragmentController

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

// `type` selects which of the activity's callbacks this instance acts as
internal class MessagesActivityCallback(private val activity: MessagesActivity, private val type: Int) : (Any?) -> Any {

    /**
     * Each branch casts `from` to the kind of value it expects without checking, so a caller must
     * pass the matching value or a ClassCastException is thrown.
     */
    override fun invoke(from: Any?): Any {
        when (type) {
            // The zero delay still posts reloadDataFromZero to the handler's queue, so it runs
            // after the current call returns instead of inside it.
            0 -> activity.handler.postDelayed({ activity.reloadDataFromZero() }, 0)
            1 -> {
                ErrorProcessUtil.processError(activity, activity.supportFragmentManager, from as Throwable)
                from.printStackTrace()
            }
            // Adding the subscription to compositeDisposable ties its disposal to the activity's
            // other subscriptions.
            2 -> activity.compositeDisposable.add(from as Disposable)
            // This returns the mapped Observable to the caller instead of Unit.
            3 -> return invoke(from as MessageResponse, activity)
            4 -> {
                activity.supportFragmentManager.apply {
                    try {
                        // An exception while finding or dismissing the dialog is caught and only
                        // printed, so the messages below are still appended.
                        findFragmentByTag("progress.settings")?.apply {
                            (this as DialogFragment).dismissAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // After the loaded page is appended, the SSE chat stream is mapped to strings and
                // run through messagesFlowFilter, then handed to the view model.
                activity.messagesAdapter.addToEnd(from as ArrayList<Message>)

                // Keep receiving new chat messages pushed over SSE
                val messagesFlow = activity.sseLifecycleObserver.messagesFlowFromSSEChat()
                    .map { it.toString() }
                    .onEach(messagesFlowFilter)
                activity.viewModel.startFlowInViewModel(messagesFlow)
            }
            5 -> {
                activity.supportFragmentManager.apply {
                    try {
                        findFragmentByTag("progress.settings")?.apply {
                            (this as DialogFragment).dismissAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                (from as Throwable).printStackTrace()
                ErrorProcessUtil.processError(activity, activity.supportFragmentManager, from)
            }
            6 -> {
                FragmentController.showProgress(activity.supportFragmentManager)
                activity.compositeDisposable.add(from as Disposable)
            }
            7 -> return invoke(from as MessageResponse, activity)
            8 -> {
                // An empty page is skipped, so addToEnd is called only when there is at least one
                // message.
                if ((from as ArrayList<Message>).isNotEmpty()) {
                    activity.messagesAdapter.addToEnd(from)
                }
            }
            9 -> {
                (from as Throwable).printStackTrace()
                ErrorProcessUtil.processError(activity, activity.supportFragmentManager, from)
            }
            10 -> activity.compositeDisposable.add(from as Disposable)
            11 -> {
                activity.supportFragmentManager.apply {
                    try {
                        findFragmentByTag("progress.settings")?.apply {
                            (this as DialogFragment).dismissAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ErrorProcessUtil.processError(activity, activity.supportFragmentManager, from as Throwable)
            }
            12 -> {
                activity.compositeDisposable.add(from as Disposable)
                FragmentController.showProgress(activity.supportFragmentManager)
            }
            13 -> {
                if(from != null) {
                    val message: MessageEntityResponse? = runCatching {
                        // Malformed or mismatched JSON throws inside runCatching and becomes null,
                        // so the pushed item is dropped without an error dialog.
                        com.google.gson.Gson().fromJson(from as String?, MessageEntityResponse::class.java)
                    }.getOrNull()
                    if (message != null) {
                        Timber.tag("MessageActivity").w("SSE message received")
                        // The message is drawn 50 ms later through the handler rather than
                        // directly on the calling thread.
                        activity.handler.postDelayed({ activity.loadAndDraw(message) }, 50)
                    }
                }
            }
            14 -> {
                val response = from as UserResponse
                // runOnUiThread sets the avatar on the main thread whatever thread delivered the
                // response.
                activity.runOnUiThread { activity.initUserImageAvatar(response) }
            }
            15 -> activity.compositeDisposable.add(from as Disposable)
            16 -> {
                ErrorProcessUtil.processError(activity, activity.supportFragmentManager, from as Throwable)
                from.printStackTrace()
            }
            else -> activity.compositeDisposable.add(from as Disposable)
        }
        return Unit
    }

    /**
     * Builds the message list from one response page. A null `results` field yields an empty list,
     * while a null created, seen, fromUser or userAnother throws NullPointerException.
     */
    private fun invoke(messageResponse: MessageResponse, activity: MessagesActivity): Observable<ArrayList<Message>> {
        run {
            val messages: ArrayList<Message> = arrayListOf()
            messageResponse.results?.let { results ->
                for (entity in results) {
                    // Server times are in seconds and are multiplied by 1000 for Calendar; for
                    // example, created 1700000000 becomes 1700000000000 ms. A null `updated`
                    // reuses the created time.
                    val messageDate = Calendar.getInstance().apply { timeInMillis = entity.created!! * 1000 }
                    val updated = Calendar.getInstance().apply { timeInMillis = if(entity.updated == null) (messageDate.timeInMillis) else (entity.updated!! * 1000) }
                    // A message whose fromUser equals userAnother's id is attributed to
                    // userAnother, and any other sender is attributed to the current user.
                    val message = if (entity.fromUser!! == activity.userAnother!!.id) {
                        Message(entity.id, activity.userAnother, entity.text, messageDate.time, entity.seen!!, updated.time)
                    } else {
                        Message(entity.id, activity.user, entity.text, messageDate.time, entity.seen!!, updated.time)
                    }
                    // Only unseen messages from the other user trigger setSeen with that message's
                    // id.
                    if (!message.isSeen && entity.fromUser!! == activity.userAnother!!.id) {
                        message.id.let { activity.setSeen(it!!) }
                    }
                    messages.add(message)
                }
            }
            // The whole page is emitted at once as a single-item Observable.
            return Observable.just(messages)
        }
    }

}
