package com.meltafen

import android.content.Context
import android.os.Looper
import com.meltafen.ext.setApiPath
import com.meltafen.ext.setApiSSEChatPath
import com.meltafen.ext.setToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.view.activity.intro.IntroActivity
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import java.util.Calendar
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
    }

    /**
     * A new user signed in on the stand-in (named Ann, 30 years old) and kept locally, then the app
     * started as the launcher does, which loads the init's settings and the texts.
     */
    fun signIn(context: Context) {
        val api = APIServiceFactory.getApiFlow()
        val email = "user${System.nanoTime()}@example.com"
        api.requestCode(EmailPhoneRequest(email = email, lang = "en")).blockingFirst()
        val answer = api.requestVerify(VerfiyRequest(email = email, code = backend.codeFor(email))).blockingFirst()
        setToken(context, Gson().fromJson(answer.string(), AuthKitResponse::class.java).token)
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_YEAR, -10) }.timeInMillis / 1000
        val user = api.setSettings("""{"first_name":"Ann","birth":$birth}""".toRequestBody("application/json".toMediaType()))
            .blockingFirst().apply { isCurrentUser = true }
        UserRepository.getInstance(AppDatabase.getInstance(context).userDao()).saveUsersBlocking(context, listOf(user), true)
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        waitFor("the start") { shadowOf(intro).peekNextStartedActivity() != null }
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
