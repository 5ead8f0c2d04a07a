/*
 * Robolectric tests of the debug sheet that IntroActivity's debug button opens. setUp signs a new
 * user in through the API client, stores the profile locally as the current user and then clears
 * the token, so each test begins signed out. openSheet builds the intro screen, waits for its
 * texts, opens the sheet and hands back its data binding. The tests drive the sheet's views and
 * then check stored preferences, the local user, toasts, started activities and opened fragments.
 * takeRestarts counts and removes the ApiPathSwitcherRunnable messages that the sheet posts to the
 * main looper, so that none of them runs inside a test.
 */
package com.meltafen.view.fragment.dialogs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import androidx.databinding.DataBindingUtil
import com.meltafen.TestApp
import com.meltafen.databinding.FragmentDialogApiPathBindingImpl
import com.meltafen.ext.getApiPath
import com.meltafen.ext.getToken
import com.meltafen.ext.setToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.shared_preference.SharedPreferenceController
import com.meltafen.view.activity.intro.IntroActivity
import com.meltafen.view.fragment.subscribtion.PromoCodeDialogFragment
import com.meltafen.view.fragment.subscribtion.SubscriptionDialogFragment
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiPathSwitcherDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so the repository is looked up on each use, after setUp
     * has called TestApp.fresh.
     */
    private val users get() = UserRepository.getInstance(AppDatabase.getInstance(app).userDao())
    /**
     * Both are filled by setUp. The token is kept so that a test can set it again when a call
     * needs a signed-in user; userId is the id the sheet is expected to show and copy.
     */
    private lateinit var token: String
    private lateinit var userId: String

    /** A user signed in on the stand-in and kept locally; the session token is not saved yet. */
    @Before
    fun setUp() {
        TestApp.fresh(app)
        // System.nanoTime makes the address unique, so no two tests share one.
        val email = "debug${System.nanoTime()}@example.com"
        val api = APIServiceFactory.getApiFlow()
        api.requestCode(EmailPhoneRequest(email = email, lang = "en")).blockingFirst()
        // The one-time code is read back from TestApp.backend with codeFor, right after
        // requestCode issued it for this address, and is passed straight to requestVerify.
        val answer = api.requestVerify(VerfiyRequest(email = email, code = TestApp.backend.codeFor(email))).blockingFirst()
        token = Gson().fromJson(answer.string(), AuthKitResponse::class.java).token
        setToken(app, token)
        val user = api.getProfileInfo().blockingFirst().apply { isCurrentUser = true }
        setToken(app, "")
        users.saveUsersBlocking(app, listOf(user), true)
        // This throws if the profile came back without an id, which stops every test at setup.
        userId = user.id!!
    }

    /** The intro screen, with its texts loaded, and the debug sheet that its debug button opens. */
    private fun openSheet(): Pair<IntroActivity, FragmentDialogApiPathBindingImpl> {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The debug button is clicked only once the progress bar is gone, that is, once the intro
        // texts have loaded.
        TestApp.waitFor("the intro texts") { intro.binding.progressBar.visibility == View.GONE }
        intro.binding.introImageViewDebugSettings.performClick()
        // Idling the main looper lets the sheet's fragment transaction run, so findFragmentByTag
        // can see it on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = intro.supportFragmentManager.findFragmentByTag("ApiPathSwitcherDialog") as ApiPathSwitcherDialog
        assertTrue(sheet.dialog!!.isShowing)
        // DataBindingUtil.getBinding gives null for a view that has no binding, so the !! fails
        // the test if the sheet's layout is not bound.
        return intro to DataBindingUtil.getBinding<FragmentDialogApiPathBindingImpl>(sheet.requireView())!!
    }

    /** How many restarts the sheet has posted; they are taken out of the queue, as a restart ends the process. */
    private fun takeRestarts(): Int {
        // The pending messages form a singly linked list that starts at MessageQueue.mMessages and
        // continues through Message.next. Both fields are private, so reflection with isAccessible
        // is used to walk them.
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        val head = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
        var message = head.get(Looper.getMainLooper().queue) as Message?
        val restarts = mutableListOf<Message>()
        while (message != null) {
            // Only messages whose callback is an ApiPathSwitcherRunnable are counted, so other
            // posted work stays in the queue.
            if (message.callback is ApiPathSwitcherRunnable) restarts += message
            message = next.get(message) as Message?
        }
        // removeCallbacks on each message's target handler drops the posted runnable. After one
        // tap, a first call returns 1 and a second call returns 0.
        restarts.forEach { it.target.removeCallbacks(it.callback) }
        return restarts.size
    }

    @Test
    fun debugSheetSetsTheTokenLimitAndTestGroupThenSwitchesTheEnvironment() {
        val (intro, sheet) = openSheet()
        // The sheet shows the id of the stored user even though no token is set.
        assertEquals(userId, sheet.userId.text.toString())

        sheet.customTokenEditText.setText(token)
        // Clicking mboundView6 stores the typed token, as the next line checks, and posts exactly
        // one restart.
        sheet.mboundView6.performClick()
        assertEquals(token, getToken(app))
        assertEquals(1, takeRestarts())

        // After 200 increments, isSwipeAvailable turns false. resetFeedBtn is then expected to
        // make it true again.
        repeat(200) { SharedPreferenceController.incrementSwipeCounter(app) }
        assertFalse(SharedPreferenceController.isSwipeAvailable(app))
        sheet.resetFeedBtn.performClick()
        assertTrue(SharedPreferenceController.isSwipeAvailable(app))

        // the Adapty test group is set, and the subscription paywall opens
        sheet.adaptyVariantEditText.setText("group_b")
        sheet.mboundView8.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(intro.supportFragmentManager.findFragmentByTag(SubscriptionDialogFragment.TAG) is SubscriptionDialogFragment)

        // a custom path that answers init: local data cleared, the path saved, a restart posted
        val custom = TestApp.backend.url() + "qa/"
        sheet.customApiPathText.setText(custom)
        sheet.mboundView5.performClick()
        // The switch waits on an answer from the new path, so the test polls until the saved path
        // equals the custom one.
        TestApp.waitFor("the switch") { getApiPath(app, "") == custom }
        assertEquals("", getToken(app))
        assertNull(users.getLocalUserBlocking(app))
        // A -1 result means the swipe_counter key is gone from the "settings" preferences, not
        // just set to zero.
        assertEquals(-1, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("swipe_counter", -1))
        assertEquals(1, takeRestarts())

        // the app started again works through that path; the test group is still there
        val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        TestApp.waitFor("the intro texts") { again.binding.progressBar.visibility == View.GONE }
        assertEquals("Meet people who share your faith", again.binding.textViewSlogan.text.toString())
        val (_, reopened) = openSheet()
        // The test group entered before the switch is still in the reopened sheet, although the
        // token, the user and the counter were cleared.
        assertEquals("group_b", reopened.adaptyVariantEditText.text.toString())
    }

    @Test
    fun pathsThatDoNotAnswerOrAreEmptyChangeNothing() {
        val (_, sheet) = openSheet()
        val saved = getApiPath(app, "")
        // The connection to port 1 on the loopback address is expected to fail, so the sheet shows
        // its failure toast.
        sheet.customApiPathText.setText("http://127.0.0.1:1/")
        sheet.mboundView5.performClick()
        TestApp.waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == "EXTRA_DATA!!!!!!!!" }

        // A blank path makes no request. shownToastCount stays at 1, from the first attempt, which
        // shows that no second toast appeared.
        sheet.customApiPathText.setText(" ")
        sheet.mboundView5.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(saved, getApiPath(app, ""))
        assertEquals(userId, users.getLocalUserBlocking(app)!!.id)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(0, takeRestarts())
    }

    @Test
    fun sheetClosedBeforeThePathAnswersChangesNothing() {
        val (intro, sheet) = openSheet()
        val saved = getApiPath(app, "")
        sheet.customApiPathText.setText(TestApp.backend.url() + "qa/")
        // The tap starts the request, and the sheet is dismissed at once, before any answer can
        // arrive.
        sheet.mboundView5.performClick()
        (intro.supportFragmentManager.findFragmentByTag("ApiPathSwitcherDialog") as ApiPathSwitcherDialog).dismiss()
        // executePendingTransactions makes the dismissal take effect now rather than at the next
        // looper pass.
        intro.supportFragmentManager.executePendingTransactions()
        // an answer handled by the closed sheet would crash the app
        var crash: Throwable? = null
        // RxJavaPlugins' error handler receives errors that no subscriber can take. Recording them
        // here turns a late answer delivered to the closed sheet into a test failure, instead of a
        // crash.
        RxJavaPlugins.setErrorHandler { crash = it }
        try {
            // About one second of real time, in steps of 20 ms. Each step idles the main looper,
            // so any answer's main-thread work would run inside the try.
            repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            // The handler is reset in finally, so later tests get RxJava's default handling even
            // if this one fails.
            RxJavaPlugins.setErrorHandler(null)
        }
        assertNull(crash)
        assertEquals(saved, getApiPath(app, ""))
        assertEquals(userId, users.getLocalUserBlocking(app)!!.id)
        assertEquals(0, takeRestarts())
    }

    @Test
    fun copiesTheUserIdRefreshesTheFeedShowsThePromoAndSharesTheLogFile() {
        val (intro, sheet) = openSheet()
        // Clicking mboundView12 copies the user id to the clipboard, as the next two lines check.
        sheet.mboundView12.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(userId, clipboard.primaryClip!!.getItemAt(0).text.toString())

        sheet.removeDislikes.performClick()
        // Without a token, the refresh is refused with a toast. With the token set again, the same
        // click reaches the server.
        assertEquals("Are you signed in?", ShadowToast.getTextOfLatestToast())
        setToken(app, token)
        sheet.removeDislikes.performClick()
        TestApp.waitFor("the refresh") { ShadowToast.getTextOfLatestToast() == "Dislikes successfully removed!" }

        sheet.showPromocodeBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(intro.supportFragmentManager.findFragmentByTag(PromoCodeDialogFragment.TAG) is PromoCodeDialogFragment)

        sheet.saveLogsButton.performClick()
        var chooser: Intent? = null
        TestApp.waitFor("the share chooser") { shadowOf(intro).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the real share intent in EXTRA_INTENT.
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val log = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.meltafen.fileprovider", log.authority)
        // File.length gives 0 both for an empty file and for one that does not exist.
        assertEquals(0L, File(intro.externalCacheDir, log.lastPathSegment!!).length())
    }
}
