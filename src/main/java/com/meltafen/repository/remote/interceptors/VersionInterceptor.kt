/*
 * Adds an "egg" header to each outgoing request. Its value comes from the application's
 * getVersionType, given the current time in seconds, the stored total playback time and the
 * request body text. Without a context the header is still added, but its value is empty.
 */
package com.meltafen.repository.remote.interceptors

import android.content.Context
import com.meltafen.EdenApplication
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.SettingsRepository
import io.reactivex.Observable
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class VersionInterceptor(val context: Context?): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var tokenHeader = ""
        if (context != null) {
            // Epoch milliseconds divided down to whole seconds, e.g. 1700000000123 becomes
            // 1700000000.
            val startTime = Calendar.getInstance().timeInMillis / 1000
            // blockingFirst blocks the calling thread until the repository emits; an empty source
            // or an error both yield 0.
            val totalTime = SettingsRepository.getInstance(AppDatabase.getDao(context).settingsDao())
                .getTotalPlaybackTime()
                .switchIfEmpty(Observable.just(0L))
                .onErrorReturnItem(0L)
                .blockingFirst()
            val applicationContext = context.applicationContext as EdenApplication
            // Any failure while reading the body is reported as the literal "null"
            val body = runCatching {
                // A request with no body, such as a GET, fails the non-null assertion here, so it
                // also takes the fallback below.
                val buffer = Buffer().apply { chain.request().body!!.writeTo(this) }
                buffer.readUtf8()
            }.getOrNull() ?: "null"
            // When getVersionType returns null, the header is still sent, with an empty value.
            tokenHeader = applicationContext.getVersionType(
                startTime = startTime,
                playedTime = totalTime,
                requestBody = body) ?: ""
        }

        val request = chain
            .request()
            .newBuilder()
            .addHeader("egg", tokenHeader)
            .build()
        return chain.proceed(request)
    }
}
