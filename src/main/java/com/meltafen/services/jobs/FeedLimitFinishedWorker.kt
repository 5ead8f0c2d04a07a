/*
 * WorkManager job that shows the notification saying the feed limit timer has ended, then posts a
 * NotificationEvent on the default EventBus so subscribers can react. The notification text is
 * localized, and it has no title. Whether it sounds depends on the current hour. The job reports
 * success every time.
 */
package com.meltafen.services.jobs

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltafen.ext.texts
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.services.EdenFirebaseMessagingService
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class FeedLimitFinishedWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val appContext = applicationContext

        // Only the action is set; the six other fields are left empty.
        val notificationEvent = NotificationEvent(
            ACTION,
            "",
            "",
            "",
            "",
            "",
            ""
        )

        val body = appContext.texts("feed_limmit_timer_end")
        val calendar = Calendar.getInstance()
        // This is the device's local hour, from 0 to 23. At 7 the notification is silent; at 8 or
        // at 23 it sounds.
        val hour = calendar[Calendar.HOUR_OF_DAY]

        // Silent outside of 8:00 - 24:00
        val isSilent = !(hour in 8 until 24)

        EdenFirebaseMessagingService.sendNotification(
            context = appContext,
            title = null,
            messageBody = body,
            type = ACTION,
            isSilent = isSilent
        )
        // This is posted only after sendNotification returns.
        EventBus.getDefault().post(notificationEvent)
        return Result.success()
    }

    companion object {
        @JvmField
        val ACTION = EdenFirebaseMessagingService.NotificationsActions.FEED.toString()
    }

}
