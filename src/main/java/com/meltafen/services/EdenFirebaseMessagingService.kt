/*
 * Handles Firebase Cloud Messaging callbacks. A new push token is passed to PushNotificationsUtil.
 * Each push's data map becomes a NotificationEvent: it is posted on EventBus when a screen has
 * subscribed, and otherwise it is passed to sendNotification. All system notifications share one
 * id, so each new one replaces the last, and cancelNotification removes it. Tapping a notification
 * starts IntroActivity with the push's action attached.
 */
package com.meltafen.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meltafen.R
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.utils.PushNotificationsUtil
import com.meltafen.view.activity.intro.IntroActivity
import org.greenrobot.eventbus.EventBus

/**
 * Firebase Cloud Messaging's entry: a new push token goes to the backend; a push becomes a
 * NotificationEvent for the screen of the app that is open, or a system notification when none is.
 */
class EdenFirebaseMessagingService : FirebaseMessagingService() {

    enum class NotificationsActions { LIKE, SUPERLIKE, MATCH, FIRST_MESSAGE, MESSAGE, PROMO_CODE, CONVERSATION_STATUS, FEED, PREMIUM }

    override fun onNewToken(token: String) {
        PushNotificationsUtil.sendTokenToServer(this, token)
    }

    /** The push's data: action, conversation_id, user_id, text, user_name, deep_link, description. */
    override fun onMessageReceived(message: RemoteMessage) {
        // Missing keys become "", and the text falls back to the notification part's body and then
        // to "".
        val data = message.data
        val event = NotificationEvent(
            action = data["action"].orEmpty(),
            conversationId = data["conversation_id"].orEmpty(),
            userId = data["user_id"].orEmpty(),
            text = data["text"] ?: message.notification?.body.orEmpty(),
            userName = data["user_name"].orEmpty(),
            deepLink = data["deep_link"].orEmpty(),
            description = data["description"].orEmpty()
        )
        // the app's screens subscribe while they are visible
        if (EventBus.getDefault().hasSubscriberForEvent(NotificationEvent::class.java)) {
            // A sticky post stays stored on EventBus, so a subscriber that registers later still
            // receives the latest event.
            EventBus.getDefault().postSticky(event)
        } else {
            // A blank user name becomes null, so the title falls back to the app name. Pushes are
            // never sent silently here.
            sendNotification(this, event.userName.ifBlank { null }, event.text, event.action, false)
        }
    }

    companion object {
        /**
         * Two channels, so silent and alerting notifications get different importance.
         */
        private const val CHANNEL_ID = "eden_notifications"
        private const val CHANNEL_SILENT_ID = "eden_notifications_silent"
        /**
         * Every notification uses this id, so posting one replaces any earlier one still showing.
         */
        private const val NOTIFICATION_ID = 1

        /** Posts the system notification; a tap opens the app, which hands on its type as "ACTION". */
        fun sendNotification(context: Context, title: String?, messageBody: String, type: String, isSilent: Boolean) {
            // The silent flag chooses both the channel and its importance.
            val channel = if (isSilent) CHANNEL_SILENT_ID else CHANNEL_ID
            // Channels exist only from Android 8.0 (API 26). Creating a channel that already
            // exists leaves the importance it was first created with.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                    NotificationChannel(
                        channel, context.getString(R.string.app_name),
                        if (isSilent) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
            // CLEAR_TOP brings an existing IntroActivity forward and closes the screens above it;
            // NEW_TASK is needed to start an activity from outside one.
            val intent = Intent(context, IntroActivity::class.java)
                .putExtra("ACTION", type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The request code and intent are the same on every call, so FLAG_UPDATE_CURRENT
            // replaces the pending intent's "ACTION" extra with the latest type. FLAG_IMMUTABLE is
            // required from Android 12.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Auto-cancel removes the notification once it is tapped.
            val notification = NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title ?: context.getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSilent(isSilent)
                .setContentIntent(pendingIntent)
                .build()
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        }

        /** Removes the app's system notification. */
        fun cancelNotification(context: Context) {
            // Cancelling the shared id removes whichever notification is currently shown.
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        }
    }
}
