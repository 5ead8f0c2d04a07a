/*
 * WorkManager job that shows the premium promo notification with localized text and no title.
 * Unlike the feed-limit job, it never checks the hour and never posts an EventBus event. It always
 * reports success.
 */
package com.meltafen.services.jobs

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltafen.ext.texts
import com.meltafen.services.EdenFirebaseMessagingService

class PremiumWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {


    override fun doWork(): Result {
        val appContext = applicationContext

        val body = appContext.texts("promo_50_notification")

        EdenFirebaseMessagingService.sendNotification(
            context = appContext,
            title = null,
            messageBody = body,
            type = ACTION,
            isSilent = false
        )
        return Result.success()
    }


    companion object {
        /**
         * This makes ACTION a static field that Java code can read.
         */
        @JvmField
        val ACTION = EdenFirebaseMessagingService.NotificationsActions.PREMIUM.toString()
    }

}
