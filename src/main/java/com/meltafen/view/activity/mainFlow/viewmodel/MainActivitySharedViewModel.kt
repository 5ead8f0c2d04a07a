package com.meltafen.view.activity.mainFlow.viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltafen.ext.Event
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.repository.notification.NotificationSnackBar
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.response.Conversation
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.repo.RelationType
import com.meltafen.view.activity.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** State that the main screen's tabs share. */
class MainActivitySharedViewModel : ViewModel() {
    /** The top system inset in pixels. */
    val topInsetViewModel = MutableLiveData(0)

    /** Set when the sale offer changes. */
    val usedSaleLiveData = MutableLiveData(false)

    /**
     * Read once when the view model is made; later changes to BaseActivity.isSubscribed reach it
     * only when this value is set.
     */
    val isSubscribedViewModel = MutableLiveData(BaseActivity.isSubscribed.get())

    private val disposables = CompositeDisposable()
    /**
     * One LiveData per key, made on first use and kept for the view model's life.
     */
    private val states = HashMap<String, MutableLiveData<Event<NotificationSnackBar>>>()

    /** The banners to show: written by NotificationController, shown by the open screen. */
    val showSnackBarNotificationLiveData: LiveData<Event<NotificationSnackBar>> = state("KEY_SHOW_NOTIFICATION_SNACKBAR")

    /** Users who liked the signed-in one, or matched, by user id, as pushes tell. */
    val relations = MutableLiveData<Map<String, Pair<UserResponse, RelationType>>>(emptyMap())

    /** The conversations, as the backend last listed them. */
    val dialogs = MutableLiveData<List<Conversation>>(emptyList())

    /** Conversations opened by a match, and conversations paid for. */
    val activeChats = HashSet<String>()
    val paidDialogs = HashSet<String>()

    /**
     * The lock makes getOrPut atomic, so two threads asking for a new key at once get the same
     * LiveData.
     */
    private fun state(key: String) = synchronized(states) { states.getOrPut(key) { MutableLiveData() } }

    /** Hands the banner to whoever observes the key; callable from any thread. */
    fun writeState(key: String, value: Event<NotificationSnackBar>) = state(key).postValue(value)

    /** Fetches the user's profile, then hands it to the action (on a background thread). */
    fun getOtherUserProfile(activity: Activity, userId: String, fragmentManager: FragmentManager, createUserAction: (UserResponse) -> Unit) {
        disposables.add(
            APIServiceFactory.getApiFlow().getOtherUserProfile(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(createUserAction, { activity.runOnUiThread { ErrorProcessUtil.processError(activity, fragmentManager, it) } })
        )
    }

    fun addRelation(user: UserResponse, type: RelationType, conversationId: String? = null) {
        // Builds a new map from the current one; a later add for the same user id replaces the
        // earlier pair.
        relations.postValue(relations.value.orEmpty() + (user.id to (user to type)))
    }

    /**
     * Both sets are guarded by locking the set itself, so readers should lock it the same way.
     */
    fun makeChatActive(conversationId: String) = synchronized(activeChats) { activeChats.add(conversationId) }

    fun setPaidDialogs(conversationId: String) = synchronized(paidDialogs) { paidDialogs.add(conversationId) }

    /** Lists the conversations again; blocks, so it runs off the main thread. */
    fun getDialogsBlocking() {
        // blockingFirst waits for the first response and rethrows its error on the calling thread.
        dialogs.postValue(APIServiceFactory.getApiFlow().getDialogs().blockingFirst().conversations.orEmpty())
    }

    /** The conversation's last message is now the text. */
    fun updateDialog(activity: Activity, userResponse: UserResponse, conversationId: String, text: String) {
        // Only the conversation with this id changes; without it in the list, the same list is
        // posted again.
        dialogs.postValue(dialogs.value.orEmpty().map { if (it.id == conversationId) it.copy(lastMessageText = text) else it })
    }

    /** A conversation's status changed (blocked, hidden, paid): lists them again. */
    fun updateDialogStatus(event: NotificationEvent, activity: Activity) {
        disposables.add(
            APIServiceFactory.getApiFlow().getDialogs()
                .subscribeOn(Schedulers.io())
                .subscribe({ dialogs.postValue(it.conversations.orEmpty()) }, { it.printStackTrace() })
        )
    }

    /**
     * Disposes the requests still running, so their callbacks no longer fire once the view model
     * is gone.
     */
    override fun onCleared() = disposables.clear()
}
