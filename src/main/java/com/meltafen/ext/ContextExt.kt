package com.meltafen.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.TranslationsRepository
import timber.log.Timber

/**
 * The app's texts come from the backend: the text for a key in the selected language, or the key
 * itself when there is none. Being a value of an extension function type, it is called both as
 * `texts(context, key)` and as `context.texts(key)`.
 */
val texts: Context?.(String) -> String = { key ->
    this?.let { TranslationsRepository.getInstance(it).getText(key) } ?: key
}

fun Context.settings(): SettingsRepository = SettingsRepository.getInstance(this)

/** The backend's base URL, from the debug sheet; empty means the default. */
fun setApiPath(context: Context, path: String) =
    context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE).edit()
        .putString("SAVE_API_PATH", path).apply()

/**
 * The fallback is non-null, so !! cannot throw. A stored empty path gives default.
 */
fun getApiPath(context: Context, default: String): String =
    context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
        .getString("SAVE_API_PATH", "")!!.ifEmpty { default }

/** The base URL of the chat's message stream (server-sent events), from the debug sheet. */
fun setApiSSEChatPath(context: Context, path: String) =
    context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE).edit()
        .putString("SAVE_API_SSE_CHAT_PATH", path).apply()

/**
 * The fallback is non-null, so !! cannot throw. A stored empty path gives default.
 */
fun getApiSSEChatPath(context: Context, default: String): String =
    context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
        .getString("SAVE_API_SSE_CHAT_PATH", "")!!.ifEmpty { default }

/** The User-Agent of the app's own requests: the app, the Android version and the device. */
fun Context.buildUserAgent(): String = "$packageName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

/** The base URL of the profile's event stream, from the debug sheet. */
fun setApiSSEProfilePath(context: Context, path: String) =
    context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE).edit()
        .putString("SAVE_API_SSE_PROFILE_PATH", path).apply()

/** Drops all local data, as on a switch of the backend: the database's tables and both preference files. */
fun clearAllDataBasesAndSharedPrefs(context: Context) {
    // Room refuses clearAllTables on the main thread, so call this from a worker thread.
    AppDatabase.getInstance(context).clearAllTables()
    for (name in listOf("eden_settings", "settings")) {
        // commit rather than apply: both files are cleared on disk before this returns.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
    }
}

fun copyToClipboard(context: Context, text: CharSequence?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // No label. The text replaces whatever was on the clipboard.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}

/** The session token that the backend gave at sign-in; empty when signed out. */
fun setToken(context: Context, token: String) =
    context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE).edit()
        .putString("KEY", token).apply()

/**
 * The fallback is non-null, so !! cannot throw. Signed out gives an empty string.
 */
fun getToken(context: Context): String =
    context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE).getString("KEY", "")!!

/**
 * An analytics event with its parameters; there is no analytics service here, so it is logged.
 * Called as `logEvent(context, name, params)` and as `context.logEvent(name, params)`.
 */
val logEvent: Context?.(String, Bundle?) -> Unit = { name, params ->
    Timber.d("event %s %s", name, params)
}

/** dp to pixels. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
