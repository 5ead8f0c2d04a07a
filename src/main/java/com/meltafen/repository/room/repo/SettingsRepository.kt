package com.meltafen.repository.room.repo

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.meltafen.repository.remote.model.response.init.InitResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.dao.SettingsDao
import com.meltafen.repository.room.entity.SettingsEntity
import com.meltafen.repository.room.entity.TimerEntity
import com.meltafen.services.jobs.FeedLimitFinishedWorker
import com.meltafen.utils.shared_preference.SharedPreferenceController
import com.meltafen.view.activity.intro.LoginType
import com.google.gson.Gson
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The settings the backend's init call sends, kept by key, and the app's timers.
 */
class SettingsRepository(val settingsDao: SettingsDao) {

    /**
     * A missing key and a stored null value both give the default.
     */
    fun getValue(key: String, default: String?): String? = settingsDao.getSetting(key)?.value ?: default

    fun saveValue(key: String, value: Any?) = settingsDao.saveSetting(SettingsEntity(key, value?.toString()))

    /** Keeps each plain value of the backend's init answer under its JSON name. */
    fun saveInit(init: InitResponse) =
        Gson().toJsonTree(init).asJsonObject.entrySet()
            .filter { it.value.isJsonPrimitive }
            .forEach { saveValue(it.key, it.value.asString) }

    /** Seconds to wait before another code may be requested. */
    val otpInterval: Long
        get() = getValue(OTP_INTERVAL, null)?.toLongOrNull() ?: 60L

    /** The backend's timestamp of its texts that the saved texts have. */
    val textTimestamp: Long
        get() = getValue(TEXT_TIMESTAMP, null)?.toLongOrNull() ?: 0L

    /** The ways in that may create a new user. */
    val signupTypes: List<LoginType>
        get() = LoginType.values().toList()

    /**
     * A missing or non-numeric min_radius gives 0.
     */
    fun getMinRadius(): Int = getValue(MIN_RADIUS, null)?.toIntOrNull() ?: 0

    fun getIsABTestExpressChatBaseline(): String? = getValue(AB_TEST_EXPRESS_CHAT_BASELINE, null)

    /** The free swipes' timer; null when it was never started. */
    fun getTimerLimit(): TimerEntity? = settingsDao.getTimer(FEED_LIMIT_TIMER)

    /** Starts the free swipes' timer, and schedules the notification for when it ends. */
    fun setTimerLimit(context: Context) {
        // Stores the current time in epoch milliseconds, so calling again restarts the timer.
        settingsDao.insertTimer(TimerEntity(FEED_LIMIT_TIMER, Calendar.getInstance().timeInMillis))
        val work = OneTimeWorkRequest.Builder(FeedLimitFinishedWorker::class.java)
            .setInitialDelay(SharedPreferenceController.getFeedTimeoutLimitValue(context), TimeUnit.MILLISECONDS)
            .build()
        // REPLACE cancels any pending notification from an earlier start, so only the latest
        // start's notification fires, after the preference's timeout.
        WorkManager.getInstance(context).enqueueUniqueWork(FEED_LIMIT_WORK, ExistingWorkPolicy.REPLACE, work)
    }

    fun resetTimerLimit(context: Context) {
        // -1 marks the timer off, and the unique work is cancelled so that no notification
        // follows.
        settingsDao.insertTimer(TimerEntity(FEED_LIMIT_TIMER, -1L))
        WorkManager.getInstance(context).cancelUniqueWork(FEED_LIMIT_WORK)
    }

    companion object {
        const val OTP_INTERVAL = "otp_interval"
        const val TEXT_TIMESTAMP = "i18n_timestamp"
        const val MIN_RADIUS = "min_radius"
        const val AB_TEST_EXPRESS_CHAT_BASELINE = "mtck"
        const val CODE_TIMER = 0
        const val FEED_LIMIT_TIMER = 1
        const val FEED_LIMIT_WORK = "feed_limit_finished"

        /**
         * Not cached: each call wraps the DAO in a new repository, which keeps no state of its
         * own.
         */
        fun getInstance(settingsDao: SettingsDao) = SettingsRepository(settingsDao)

        fun getInstance(context: Context) = getInstance(AppDatabase.getInstance(context).settingsDao())
    }
}
