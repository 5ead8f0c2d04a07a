/*
 * Drives the email sign-in flow through the real screens under Robolectric and checks where each
 * path ends: registration for a new address, the main screen for a known one, an error dialog for
 * a wrong code, a resend after the countdown, and no progress for a malformed address.
 * emailUpToTheCode walks from the intro screen to the code screen, and the tests then type a code
 * read from TestApp.backend for that address. click idles the main looper before each tap, so work
 * posted by the previous step has run first. Each test begins from TestApp.fresh.
 */
package com.meltafen.view.activity.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.meltafen.R
import com.meltafen.TestApp
import com.meltafen.ext.setToken
import com.meltafen.ext.settings
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.view.activity.fillData.FillDataActivity
import com.meltafen.view.activity.fillData.model.FillData
import com.meltafen.view.activity.intro.IntroActivity
import com.meltafen.view.activity.mainFlow.MainActivity
import com.meltafen.view.fragment.mainProfile.MainProfileNewTopFragment
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    /**
     * The Robolectric application; setToken and settings() are called on it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestApp.fresh(app)

    /** From the launcher: the way-in button at the index, then the email up to the code screen. */
    private fun emailUpToTheCode(button: Int, email: String, afterIntro: () -> Unit = {}): Activity {
        // setup() takes the intro through create, start and resume, so its way-in list is built.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val wayIn = intro.findViewById<LinearLayout>(R.id.edentIntroView)!!
        // Clicking before the row count reaches four could index a child that is not there yet.
        TestApp.waitFor("the way in") { wayIn.childCount == 4 }
        // The hook runs after the intro is up but before a way in is chosen, so anything it saves
        // is in place before the auth screen is built; the resend test sets the countdown length
        // here.
        afterIntro()
        (wayIn.getChildAt(button) as ViewGroup).getChildAt(0).performClick()
        // The auth screen is built from the intent the intro recorded as started, so it gets
        // whatever extras the chosen button put in it.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()

        auth.findViewById<EditText>(R.id.email_edit_text)!!.setText(email)
        // The first Next submits the address and leads to a confirmation step marked by
        // resultTextView; the second Next confirms it.
        click(auth, R.id.relativeLayoutNext)
        TestApp.waitFor("the are-you-sure step") { auth.findViewById<View>(R.id.resultTextView) != null }
        click(auth, R.id.relativeLayoutNext)
        TestApp.waitFor("the code screen") { auth.findViewById<View>(R.id.codeNumberEditText) != null }
        return auth
    }

    private fun click(activity: Activity, id: Int) {
        // Idling first runs queued main-thread work, so the view found is the one the last step
        // left; !! fails the test if the id is absent.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.findViewById<View>(id)!!.performClick()
    }

    private fun typeCode(auth: Activity, code: String) {
        auth.findViewById<EditText>(R.id.codeNumberEditText)!!.setText(code)
        click(auth, R.id.relativeLayoutNext)
    }

    @Test
    fun newUserSignsUpByEmailAndLandsOnRegistration() {
        val auth = emailUpToTheCode(0, "new@example.com")
        // The code comes from the test backend for this address, so it is the one just sent.
        typeCode(auth, TestApp.backend.codeFor("new@example.com"))

        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the also block keeps it for the
        // assertions below.
        TestApp.waitFor("registration") { shadowOf(auth).nextStartedActivity?.also { next = it } != null }
        assertEquals(FillDataActivity::class.java.name, next!!.component!!.className)
        // The registration screen must receive a FillData parcel under "fill_data".
        assertNotNull(next!!.getParcelableExtra<FillData>("fill_data"))
    }

    @Test
    fun knownUserSignsInByEmailToTheMainScreen() {
        // a user who registered before
        val api = APIServiceFactory.getApiFlow()
        // The account is prepared straight through the API: request a code, verify it and read the
        // token from the answer.
        api.requestCode(EmailPhoneRequest(email = "known@example.com", lang = "en")).blockingFirst()
        val answer = api.requestVerify(VerfiyRequest(email = "known@example.com", code = TestApp.backend.codeFor("known@example.com"))).blockingFirst()
        // The token is stored before setSettings so that call is made as this account; it sets the
        // first name the profile check expects at the end.
        setToken(app, Gson().fromJson(answer.string(), AuthKitResponse::class.java).token)
        api.setSettings("""{"first_name":"Ann","birth":631152000}""".toRequestBody("application/json".toMediaType())).blockingFirst()
        // The token is overwritten again before the screens start, so the flow below does not
        // begin with this account's token stored.
        setToken(app, "")

        val auth = emailUpToTheCode(2, "known@example.com")
        typeCode(auth, TestApp.backend.codeFor("known@example.com"))

        var next: Intent? = null
        TestApp.waitFor("the main screen") { shadowOf(auth).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        // the main screen shows the signed-in user's profile
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // single() fails unless exactly one profile fragment is attached.
        val profile = main.supportFragmentManager.fragments.filterIsInstance<MainProfileNewTopFragment>().single()
        // The shown name must be the one sent through setSettings above.
        TestApp.waitFor("the profile") { profile.binding.textViewName.text.toString() == "Ann" }
    }

    @Test
    fun wrongCodeShowsTheErrorDialogAndStays() {
        val auth = emailUpToTheCode(0, "typo@example.com") as FragmentActivity
        val right = TestApp.backend.codeFor("typo@example.com")
        // The typed code always differs from the right one: if the right code is "0000" the test
        // types "1111", otherwise "0000".
        typeCode(auth, if (right == "0000") "1111" else "0000")

        // findDialog also looks in nested fragment managers for the tag.
        TestApp.waitFor("the error dialog") { findDialog(auth, "ErrorDialogFragment#") != null }
        assertEquals(null, shadowOf(auth).nextStartedActivity)
    }

    @Test
    fun resendWaitsForTheCountdownThenSendsANewCode() {
        val auth = emailUpToTheCode(0, "wait@example.com") {
            // An interval of 90 is saved before the auth screen exists, so the code screen's
            // countdown starts from it.
            app.settings().saveValue(SettingsRepository.OTP_INTERVAL, 90)
        }
        val timer = auth.findViewById<TextView>(R.id.timerTextView)!!
        val resend = auth.findViewById<View>(R.id.resendSmsTextView)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of looper time on 90 leaves 88, shown as 01:28; the pattern accepts 01:20 to
        // 01:29 so the check does not hang on where ticks fall.
        assertTrue(timer.text.toString(), timer.text.matches(Regex("01:2\\d")))
        assertEquals(View.GONE, resend.visibility)

        // Another 90 seconds of looper time takes the countdown past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertEquals(View.VISIBLE, resend.visibility)
        val sentBefore = app.settings().settingsDao.getTimer(SettingsRepository.CODE_TIMER).lastSent!!
        // The short real sleep lets the clock move, so a new send time can be strictly greater
        // than the one kept above.
        Thread.sleep(5)
        resend.performClick()
        TestApp.waitFor("a new code") {
            // The stored send time rises only when a new code has been sent.
            app.settings().settingsDao.getTimer(SettingsRepository.CODE_TIMER).lastSent!! > sentBefore
        }
        assertNotNull(TestApp.backend.codeFor("wait@example.com"))
    }

    @Test
    fun invalidEmailKeepsTheUserOnTheEmailScreen() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The auth screen is started directly with the EMAIL type, skipping the intro's buttons.
        val auth = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(intro, AuthActivity::class.java).putExtra("ARGS_TYPE", "EMAIL")).setup().get()

        auth.findViewById<EditText>(R.id.email_edit_text)!!.setText("not-an-email")
        click(auth, R.id.relativeLayoutNext)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // A malformed address leaves Next disabled and never reaches the confirmation step.
        assertFalse(auth.findViewById<View>(R.id.relativeLayoutNext)!!.isEnabled)
        assertEquals(null, auth.findViewById<View>(R.id.resultTextView))
    }

    /**
     * Searches the activity's fragments, their children and their children's children, returning
     * the first with the tag; a child can be visited twice, which does not change the first match.
     */
    private fun findDialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.fragments.asSequence()
            .flatMap { sequenceOf(it) + it.childFragmentManager.fragments.asSequence() }
            .flatMap { sequenceOf(it) + it.childFragmentManager.fragments.asSequence() }
            .firstOrNull { it.tag == tag } as DialogFragment?
}
