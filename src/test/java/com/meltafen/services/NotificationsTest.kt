package com.meltafen.services

import android.app.Notification
import android.app.NotificationManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import com.google.firebase.messaging.RemoteMessage
import android.os.Looper
import android.view.ViewGroup
import com.meltafen.R
import com.meltafen.TestApp
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.view.activity.mainFlow.MainActivity
import com.meltafen.view.activity.messages.MessagesActivity
import com.meltafen.view.activity.settings.InfoActivity
import com.meltafen.view.custom.TSnackbar
import com.meltafen.view.fragment.subscribtion.PromoCodeDialogFragment
import com.meltafen.ext.setToken
import com.meltafen.ext.texts
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.services.jobs.PremiumWorker
import com.meltafen.utils.shared_preference.SharedPreferenceController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read anew on each access from the shadow NotificationManager, so polls in waitFor see
     * notifications posted later.
     */
    private val notifications: List<Notification>
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The body text a notification shows, as a plain string.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * A new service instance that has only been created; each test calls its callbacks directly.
     */
    private fun service() = Robolectric.buildService(EdenFirebaseMessagingService::class.java).create().get()

    @Before
    fun setUp() = TestApp.fresh(app)

    @Test
    fun newPushTokenReachesTheBackend() {
        setToken(app, TestApp.signUp("Ann").first)
        service().onNewToken("push-token-1")
        TestApp.waitFor("the token on the stand-in") {
            APIServiceFactory.getApiFlow().getProfileInfo().blockingFirst().firebaseToken == "push-token-1"
        }
    }

    /**
     * The data keys the service reads; from.firstName must be set, as the users from signUp have
     * one.
     */
    private fun push(action: String, from: UserResponse, conversation: String, text: String) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setData(
            mapOf("action" to action, "user_id" to from.id, "user_name" to from.firstName!!, "conversation_id" to conversation, "text" to text)
        ).build()

    /** Ann signed in on the device and matched with Bob: Bob and their conversation. */
    private fun annSignedInAndMatchedWithBob(): Pair<UserResponse, String> {
        val (annToken, ann) = TestApp.signUp("Ann")
        val bob = TestApp.signUp("Bob").second
        TestApp.signIn(app, annToken, ann)
        return bob to TestApp.backend.makeMatch(ann.id, bob.id)
    }

    @Test
    fun pushesShowBannersOnTheMainScreen() {
        val (bob, conversation) = annSignedInAndMatchedWithBob()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val banners = main.get().findViewById<ViewGroup>(R.id.notification_layout)!!

        // a message: its banner, whose tap opens the conversation
        service().onMessageReceived(push("MESSAGE", bob, conversation, "Hi Ann"))
        // With the main screen open, the push becomes a banner rather than a system notification,
        // as the check below shows.
        TestApp.waitFor("the message banner") { banners.childCount == 1 }
        val banner = banners.getChildAt(0) as TSnackbar.SnackbarLayout
        assertEquals("Bob", banner.title.text.toString())
        assertEquals("Hi Ann", banner.text.text.toString())
        assertTrue(notifications.isEmpty())
        // Tapping the banner removes it and starts the conversation screen; the started intent is
        // then used to build MessagesActivity.
        banner.relative.performClick()
        assertEquals(0, banners.childCount)
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        assertEquals(conversation, chat.get().dialogId)
        assertEquals(bob.id, chat.get().userAnother!!.id)
        // The chat screen is closed again, so the following pushes are checked against the main
        // screen only.
        chat.pause().stop().destroy()

        // a like: its banner, a moment later
        service().onMessageReceived(push("LIKE", bob, "", "Bob likes you"))
        TestApp.waitFor("the like banner") {
            // The like banner appears after a delay, so each poll moves the looper's clock 100 ms
            // forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            banners.childCount == 1
        }
        assertEquals("Bob likes you", (banners.getChildAt(0) as TSnackbar.SnackbarLayout).text.text.toString())

        // a promo code: the offer with the user's code, redeemed on the store's page
        service().onMessageReceived(push("PROMO_CODE", bob, "", "A gift"))
        // The offer counts as ready only once its view exists and its redeem button is enabled.
        TestApp.waitFor("the promo code") {
            (main.get().supportFragmentManager.findFragmentByTag(PromoCodeDialogFragment.TAG) as? PromoCodeDialogFragment)
                ?.takeIf { it.view != null }?.binding?.redeemButton?.isEnabled == true
        }
        val offer = main.get().supportFragmentManager.findFragmentByTag(PromoCodeDialogFragment.TAG) as PromoCodeDialogFragment
        val code = offer.binding.promoCodeTextView.text.toString()
        offer.binding.redeemButton.performClick()
        // Redeeming opens the store's redeem page with the shown code added as a query parameter.
        assertEquals("https://play.google.com/redeem?code=$code", shadowOf(main.get()).nextStartedActivity.dataString)
        main.pause().stop().destroy()
    }

    @Test
    fun pushShowsItsBannerOnTheHelpList() {
        val (bob, conversation) = annSignedInAndMatchedWithBob()
        val info = Robolectric.buildActivity(InfoActivity::class.java).setup()
        val banners = info.get().findViewById<ViewGroup>(R.id.notification_layout)!!

        service().onMessageReceived(push("MESSAGE", bob, conversation, "Hi Ann"))
        TestApp.waitFor("the message banner") { banners.childCount == 1 }
        assertEquals("Hi Ann", (banners.getChildAt(0) as TSnackbar.SnackbarLayout).text.text.toString())
        info.pause().stop().destroy()
    }

    @Test
    fun pushWithNoScreenOpenPostsANotification() {
        // No user is signed in and no activity is open; this push carries only a sender and text,
        // with no conversation.
        val push = RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("action" to "LIKE", "user_id" to "7", "user_name" to "Bob", "text" to "Bob likes you"))
            .build()
        service().onMessageReceived(push)

        val notification = notifications.single()
        assertEquals("Bob likes you", notification.text())
        assertEquals("Bob", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The helper removes the posted notification again.
        EdenFirebaseMessagingService.cancelNotification(app)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun reachingTheSwipeLimitSchedulesTheFeedNotification() {
        SharedPreferenceController.resetSwipeCounter(app)
        // Using up the 200 swipes after a reset starts the feed limit, which should schedule
        // unique work.
        repeat(200) { SharedPreferenceController.incrementSwipeCounter(app) }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SettingsRepository.FEED_LIMIT_WORK)
        // Waits until exactly one piece of unique work is enqueued, and no notification has been
        // posted yet.
        TestApp.waitFor("the scheduled notification") { work.get().singleOrNull()?.state == WorkInfo.State.ENQUEUED }
        assertTrue(notifications.isEmpty())

        // the work is due when the limit's seven hours have passed: then WorkManager runs it
        val manager = WorkManagerImpl.getInstance(app)
        val id = work.get().single().id.toString()
        // The work spec is read from WorkManager's own database on a separate thread, off the main
        // looper the test runs on.
        val spec = Executors.newSingleThreadExecutor().submit(Callable { manager.workDatabase.workSpecDao().getWorkSpec(id) }).get()
        // The work's delay is the feed timeout value the preferences report.
        assertEquals(SharedPreferenceController.getFeedTimeoutLimitValue(app), spec.initialDelay)
        // Moving the period start back by the delay makes the start plus the delay fall at the
        // original start time, so the work is already due.
        spec.periodStartTime -= spec.initialDelay
        // The spec is handed straight to the greedy scheduler, which runs it at once because it is
        // due.
        manager.schedulers.filterIsInstance<GreedyScheduler>().single().schedule(spec)
        // The worker's notification text is the app's translation of feed_limmit_timer_end.
        TestApp.waitFor("the feed notification") { notifications.any { it.text() == texts(app, "feed_limmit_timer_end") } }
    }

    @Test
    fun premiumWorkerPostsThePromoNotification() {
        // A one-time request runs PremiumWorker with no delay.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(PremiumWorker::class.java))
        TestApp.waitFor("the promo notification") { notifications.any { it.text() == texts(app, "promo_50_notification") } }
    }
}
