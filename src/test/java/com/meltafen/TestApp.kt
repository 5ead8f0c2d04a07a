package com.meltafen

import android.content.Context
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.meltafen.ext.setApiPath
import com.meltafen.ext.setApiSSEChatPath
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.TranslationsRepository
import com.meltafen.repository.room.repo.UserRepository
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * What the tests share: one backend stand-in for the whole run (the app's API client keeps the
 * base URL it was made with), and a fresh local state for each test.
 */
object TestApp {
    val backend: BackendStandIn by lazy { BackendStandIn(0).start() }

    /** Points the app at the stand-in and drops what an earlier test kept in the singletons. */
    fun fresh(context: Context) {
        setApiPath(context, backend.url())
        setApiSSEChatPath(context, backend.url())
        for (type in listOf(AppDatabase::class.java, TranslationsRepository::class.java, UserRepository::class.java)) {
            val field = type.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as? AppDatabase)?.close()
            field.set(null, null)
        }
        // WorkManager starts again for the test's new application
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Runs the main looper until the condition holds (background calls post their results to it). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
