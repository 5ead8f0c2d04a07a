/*
 * Reacts to incoming notification events in two separate steps. processNotification acts on the
 * event's data through MainActivitySharedViewModel: it loads the other user's profile, records
 * likes and matches, updates dialogs, or shows a promo banner. It then writes a
 * NotificationSnackBar into view model state under one of two keys, chosen by whether a dialog
 * from exclusionList is showing. showNotificationSnackBar builds and shows a TSnackbar for like,
 * superlike and message events; tapping it opens MainActivity or the chat and dismisses open
 * dialogs. The only state the object holds is the constant exclusion list.
 */
package com.meltafen.view.activity.mainFlow

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meltafen.ext.Event
import com.meltafen.ext.firstPhoto
import com.meltafen.ext.firstTargetArea
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.repository.notification.NotificationSnackBar
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.repo.RelationType
import com.meltafen.services.EdenFirebaseMessagingService.NotificationsActions
import com.meltafen.view.activity.base.showPromoCodeBanner
import com.meltafen.view.activity.mainFlow.viewmodel.MainActivitySharedViewModel
import com.meltafen.view.activity.messages.MessagesActivity
import com.meltafen.view.custom.TSnackbar
import com.meltafen.view.fragment.dialogs.PremiumRulesDialogFragment
import com.meltafen.view.fragment.fillData.PhotoRulesDialogFragment

/**
 * Singleton with no mutable fields, so every call depends only on its arguments and the view model
 * it is given.
 */
object NotificationController {
    // Tags of dialogs; while one of them is showing, the snackbar is sent to the dialog variant
    private val exclusionList: List<String> = listOf(
        "feedback.dialog.fragment",
        "popup.photo.viewer", "report.dialog.fragment",
        "TadEditingDialogFragment#",
        "Itsamatchdialogfragment",
        PremiumRulesDialogFragment::class.java.name,
        PhotoRulesDialogFragment::class.java.name,
        "subscription.popup.success.invite"
    )

    init {
        // Sample events, created but not used
        val notificationEvent = NotificationEvent(
            action = "LIKE",
            conversationId = "like",
            userId = "1649123",
            text = "Somebody liked you <3",
            userName = "Alex",
            deepLink = "",
            description = ""
        )
        val notificationEvent1 = NotificationEvent(
            action = "MATCH",
            conversationId = "378897466",
            userId = "1649123",
            text = "It's mutual!",
            userName = "Alex",
            deepLink = "",
            description = ""
        )
        val notificationEvent2 = NotificationEvent(
            action = "FIRST_MESSAGE",
            conversationId = "378897466",
            userId = "1649123",
            text = "Test",
            userName = "Alex",
            deepLink = "",
            description = ""
        )
        val notificationEvent3 = NotificationEvent(
            action = "MESSAGE",
            conversationId = "378897466",
            userId = "1649123",
            text = "Test",
            userName = "Alex",
            deepLink = "",
            description = ""
        )
    }

    /**
     * Chooses the state key for the snackbar event. The normal key is used unless a dialog tagged
     * in exclusionList is currently on screen.
     */
    private fun setNotificationViewModel(
        supportFragmentManager: FragmentManager,
        viewModel: MainActivitySharedViewModel,
        event: NotificationEvent,
        response: UserResponse?
    ) {
        // any stops at the first match. For example, if the fragment tagged
        // "report.dialog.fragment" has a showing dialog that is not being removed, the event goes
        // to KEY_SHOW_NOTIFICATION_SNACKBAR_DIALOG.
        val isInList = try {
            exclusionList.any { tag ->
                val dialogFragment = supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
                // A dialog that is in the middle of being removed does not count, even if its
                // window still reports isShowing.
                dialogFragment?.dialog?.isShowing == true && dialogFragment.isRemoving == false
            }
        } catch (e: Throwable) {
            // If the fragment lookup throws for any reason, the event falls back to the normal
            // snackbar key rather than being lost.
            false
        }
        if (!isInList) {
            viewModel.writeState(
                "KEY_SHOW_NOTIFICATION_SNACKBAR",
                Event(NotificationSnackBar(event, response))
            )
        } else {
            viewModel.writeState(
                "KEY_SHOW_NOTIFICATION_SNACKBAR_DIALOG",
                Event(NotificationSnackBar(event, response))
            )
        }
    }

    /**
     * Does nothing unless both the user response and the view are non-null. The intent that opens
     * the chat for event.conversationId is built before the view check.
     */
    private fun showMessageSnackBar(
        insetSource: Int,
        activity: Activity,
        view: View?,
        supportFragmentManager: FragmentManager,
        event: NotificationEvent,
        response: UserResponse?
    ) {
        response?.let { userResponse ->
            val intent = MessagesActivity.createMessageIntent(activity, userResponse, event.conversationId)
            view?.apply {
                // Unlike the like snackbars, this one carries the sender's name, first photo, sex
                // and first target area.
                val tSnackbar = TSnackbar.make(
                    view = this,
                    text = event.text,
                    title = event.userName,
                    drawableUrl = userResponse.firstPhoto(),
                    sex = userResponse.sex,
                    targetArea = userResponse.firstTargetArea(),
                    topInset = getTopInset(activity.window, insetSource)
                )
                // A tap opens the chat, then dismisses the snackbar and all dialogs in the
                // fragment manager. A failure in dispatchDismiss is ignored, so the dialogs are
                // still dismissed.
                tSnackbar.view.relative.setOnClickListener {
                    activity.startActivity(intent)
                    runCatching {
                        tSnackbar.dispatchDismiss(3)
                    }
                    supportFragmentManager.dismissAllDialogs()
                }
                // With a blank conversation id, the snackbar and its click listener are created
                // but never shown.
                if (event.conversationId.isNotBlank()) {
                    tSnackbar.show()
                }
            }
        }
    }

    /**
     * Only the LIKE, SUPERLIKE, FIRST_MESSAGE and MESSAGE actions show anything; every other
     * action is ignored. The outer runCatching only covers code that runs right away, not the
     * delayed lambdas posted below, which run later outside it.
     */
    fun showNotificationSnackBar(
        insetSource: Int,
        activity: Activity,
        view: View?,
        supportFragmentManager: FragmentManager,
        event: NotificationEvent,
        response: UserResponse?
    ) {
        runCatching {
            when {
                event.action == NotificationsActions.LIKE.toString() -> {
                    // Runs 300 ms later on the main looper. The notification sound is played
                    // first, and its failure is only printed, so the snackbar still appears.
                    Handler(Looper.getMainLooper()).postDelayed({
                        runCatching {
                            RingtoneManager.getRingtone(
                                activity,
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                            ).play()
                        }.onFailure {
                            it.printStackTrace()
                        }
                        // With a null view, only the sound plays.
                        view?.apply {
                            val tSnackbar = TSnackbar.make(
                                view = this,
                                text = event.text,
                                topInset =getTopInset(activity.window, insetSource)
                            )
                            tSnackbar.view.relative.setOnClickListener {
                                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the
                                // task to the front, clearing activities above it. The ACTION
                                // extra carries "LIKE" to it.
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        MainActivity::class.java
                                    )
                                        .putExtra(
                                            "ACTION",
                                            NotificationsActions.LIKE.toString()
                                        )
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                )
                                runCatching {
                                    tSnackbar.dispatchDismiss(3)
                                }
                                supportFragmentManager.dismissAllDialogs()
                            }
                            // The like snackbar has only the event text, with no title or photo.
                            tSnackbar.show()
                        }
                    }, 300)
                }

                // Same flow as LIKE (sound, 300 ms delay, tap to MainActivity). The only
                // difference is the ACTION extra, which is SUPERLIKE.
                event.action == NotificationsActions.SUPERLIKE.toString() -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        runCatching {
                            RingtoneManager.getRingtone(
                                activity,
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                            ).play()
                        }.onFailure {
                            it.printStackTrace()
                        }
                        view?.apply {
                            val tSnackbar = TSnackbar.make(
                                view = this,
                                text = event.text,
                                topInset = getTopInset(activity.window, insetSource)
                            )
                            tSnackbar.view.relative.setOnClickListener {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        MainActivity::class.java
                                    )
                                        .putExtra(
                                            "ACTION",
                                            NotificationsActions.SUPERLIKE.toString()
                                        )
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                )
                                runCatching {
                                    tSnackbar.dispatchDismiss(3)
                                }
                                supportFragmentManager.dismissAllDialogs()
                            }
                            tSnackbar.show()
                        }
                    }, 300)
                }

                // Message events show at once, with no sound and no delay.
                event.action == NotificationsActions.FIRST_MESSAGE.toString()
                        ||
                        event.action == NotificationsActions.MESSAGE.toString() -> {
                    showMessageSnackBar(
                        insetSource,
                        activity,
                        view,
                        supportFragmentManager,
                        event,
                        response
                    )
                }
            }
        }
    }

    /**
     * Applies the event's data before any snackbar is shown. Each branch decides whether a
     * snackbar event is written at all and which user response it carries.
     */
    fun processNotification(
        viewModel: MainActivitySharedViewModel,
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        event: NotificationEvent
    ) {
        when {
            event.action == NotificationsActions.LIKE.toString() -> {
                // The relation is stored as LIKE only once the profile reaches createUserAction.
                viewModel.getOtherUserProfile(
                    activity,
                    event.userId,
                    fragmentManager,
                    createUserAction = { userResponse ->
                        viewModel.addRelation(userResponse, RelationType.LIKE)
                    }
                )
                // If the open chat is with the user who liked, the chat is reloaded from the
                // start. Any failure there is ignored.
                if (activity is MessagesActivity) {
                    runCatching {
                        activity.takeIf {
                            event.userId == activity.userAnother?.id
                        }?.let {
                            it.reloadDataFromZero()
                        }
                    }
                }
                // Written right after the profile request rather than in its callback, so the LIKE
                // snackbar event always carries a null response.
                setNotificationViewModel(
                    supportFragmentManager = fragmentManager,
                    viewModel = viewModel,
                    event = event,
                    response = null
                )
            }

            // Same as LIKE but stores SUPER_LIKE and never reloads an open chat.
            event.action == NotificationsActions.SUPERLIKE.toString() -> {
                viewModel.getOtherUserProfile(
                    activity,
                    event.userId,
                    fragmentManager,
                    createUserAction = { userResponse ->
                        viewModel.addRelation(userResponse, RelationType.SUPER_LIKE)
                    }
                )
                setNotificationViewModel(
                    supportFragmentManager = fragmentManager,
                    viewModel = viewModel,
                    event = event,
                    response = null
                )
            }

            // Everything here happens in the profile callback. The relation is stored as MUTUAL
            // with the conversation id, the chat is made active and marked in paid dialogs. If the
            // callback never runs, no snackbar event is written.
            event.action == NotificationsActions.MATCH.toString() -> {
                viewModel.getOtherUserProfile(
                    activity,
                    event.userId,
                    fragmentManager,
                    createUserAction = { userResponse ->
                        val conversationId = event.conversationId
                        viewModel.addRelation(userResponse, RelationType.MUTUAL, conversationId)
                        viewModel.makeChatActive(
                            conversationId
                        )
                        viewModel.setPaidDialogs(conversationId)
                        Handler(Looper.getMainLooper()).run {
                            // runOnUiThread makes the state write happen on the UI thread.
                            activity.runOnUiThread {
                                setNotificationViewModel(
                                    supportFragmentManager = fragmentManager,
                                    viewModel = viewModel,
                                    event = event,
                                    response = userResponse
                                )
                            }
                        }
                    }
                )
            }

            event.action == NotificationsActions.FIRST_MESSAGE.toString()
                    ||
                    event.action == NotificationsActions.MESSAGE.toString() -> {
                // Skipped when the open MessagesActivity already shows this conversation. For
                // example, dialogId "378897466" matching the event means nothing is done. On any
                // other activity the safe cast yields null, so processing continues.
                activity.takeIf {
                    (it as? MessagesActivity)?.dialogId != event.conversationId
                }?.let {
                    viewModel.getOtherUserProfile(
                        it,
                        event.userId,
                        fragmentManager,
                        createUserAction = { userResponse ->
                            viewModel.getDialogsBlocking()
                            viewModel.updateDialog(
                                activity,
                                userResponse,
                                event.conversationId,
                                event.text
                            )
                            // An open chat with this user switches to the conversation
                            (it as? MessagesActivity)
                                ?.let { messagesActivity ->
                                    runCatching {
                                        // The open chat switches only if the conversation id is
                                        // not blank and the chat partner is the sender. It then
                                        // takes the new dialogId, reloads on the UI thread and
                                        // marks the conversation as paid.
                                        messagesActivity
                                            .takeIf { event.conversationId.isNotBlank() }
                                            ?.takeIf {
                                                event.userId == messagesActivity.userAnother?.id
                                            }
                                            ?.apply {
                                                this.dialogId = event.conversationId
                                                runOnUiThread { reloadDataFromZero() }
                                                this.sharedViewModel.setPaidDialogs(event.conversationId)
                                            }
                                    }
                                }
                            if (it !is MessagesActivity) {
                                // Inside MessagesActivity no snackbar event is written, even for a
                                // message from another user.
                                setNotificationViewModel(
                                    supportFragmentManager = fragmentManager,
                                    viewModel = viewModel,
                                    event = event,
                                    response = userResponse
                                )
                            }
                        }
                    )
                }
            }

            event.action == NotificationsActions.PROMO_CODE.toString() -> {
                // The promo banner is not shown over the chat screen.
                if (activity !is MessagesActivity) {
                    activity.showPromoCodeBanner()
                }
            }

            event.action == NotificationsActions.CONVERSATION_STATUS.toString() -> {
                // Status changes are passed to the view model as they are; this branch writes no
                // snackbar state.
                viewModel.updateDialogStatus(
                    event,
                    activity
                )
            }
        }
    }
}
