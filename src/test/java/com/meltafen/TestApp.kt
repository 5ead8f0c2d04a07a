package com.meltafen

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meltafen.ext.setToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.repository.remote.model.response.auth.UserResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import androidx.work.impl.WorkManagerImpl
import com.meltafen.ext.setApiPath
import com.meltafen.ext.setApiSSEChatPath
import com.meltafen.view.activity.intro.IntroActivity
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
        // Each of these types keeps its object in a static field named instance. Clearing that
        // field makes the next getInstance build a new object on this test's context.
        for (type in listOf(AppDatabase::class.java, TranslationsRepository::class.java, UserRepository::class.java)) {
            // The cast passes over the repositories' values, so only a database is closed before
            // its field is cleared.
            val field = type.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as? AppDatabase)?.close()
            field.set(null, null)
        }
        // screens of earlier tests stay subscribed to the bus; WorkManager starts again for the
        // test's new application
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // WorkManager keeps its instance in both fields, so both must be cleared or getInstance
        // hands back the old one.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * This is a plain client, separate from the app's API client, so calls made through call carry
     * only the headers set there.
     */
    private val http = OkHttpClient()

    /** Calls the stand-in as the user of the token. */
    fun call(method: String, path: String, token: String, json: String): JsonObject =
        http.newCall(
            Request.Builder().url(backend.url() + path).header("Authorization", "Token $token")
                .method(method, json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** A new user with that first name, signed up on the stand-in: the token and the profile. */
    fun signUp(name: String): Pair<String, UserResponse> {
        val email = "${name.lowercase()}${System.nanoTime()}@example.com"
        val api = APIServiceFactory.getApiFlow()
        api.requestCode(EmailPhoneRequest(email = email, lang = "en")).blockingFirst()
        val answer = api.requestVerify(VerfiyRequest(email = email, code = backend.codeFor(email))).blockingFirst()
        val token = Gson().fromJson(answer.string(), AuthKitResponse::class.java).token
        // birth is given in seconds since the epoch.
        val user = call("PATCH", "api/v1/users/me/update/", token, """{"first_name":"$name","birth":631152000}""")
        return token to Gson().fromJson(user, UserResponse::class.java)
    }

    /** Signs the user in on the device, as the current user. */
    fun signIn(context: Context, token: String, user: UserResponse) {
        setToken(context, token)
        user.isCurrentUser = true
        UserRepository.getInstance(AppDatabase.getInstance(context).userDao()).saveUsersBlocking(context, listOf(user), true)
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
        // This goes back thirty years and ten days, so the age is 30 without falling on the
        // birthday itself. The division by 1000 turns milliseconds into the seconds the field
        // takes.
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_YEAR, -10) }.timeInMillis / 1000
        val user = api.setSettings("""{"first_name":"Ann","birth":$birth}""".toRequestBody("application/json".toMediaType()))
            .blockingFirst().apply { isCurrentUser = true }
        UserRepository.getInstance(AppDatabase.getInstance(context).userDao()).saveUsersBlocking(context, listOf(user), true)
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The intro only starts its next screen once its loading is done, so that start marks the
        // end of the set-up.
        waitFor("the start") { shadowOf(intro).peekNextStartedActivity() != null }
    }

    /** Runs the main looper until the condition holds (background calls post their results to it). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The ten-second limit runs on the wall clock, not the looper's clock. Background threads
        // need real time to post their results.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // idle runs only what is already due on the main looper; it does not move the looper's
            // clock on.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
