/*
 * Exercises the chat screen against the test backend: earlier messages, sending, live arrival over
 * a stream, paging of older messages, a promo-code link, and how pushes are shown while a chat is
 * open. setUp signs up two users, signs the first in on the device and matches them, so every test
 * has a conversation id; send posts messages straight to the backend as either user. shownTexts
 * lays the list out at a fixed size and reads each row's text in adapter order, where the newest
 * message comes first, while the backend lists messages oldest first. seen reads the backend's
 * read flag, and waitLive moves the looper clock while it waits.
 */
package com.meltafen.view.activity.messages

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.meltafen.R
import com.meltafen.TestApp
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.services.EdenFirebaseMessagingService
import com.meltafen.view.custom.TSnackbar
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

@RunWith(RobolectricTestRunner::class)
class MessagesActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The device user and the match, both filled in by setUp from TestApp.signUp.
     */
    private lateinit var ann: UserResponse
    private lateinit var bob: UserResponse
    /**
     * The match's token; send uses it to post as the match.
     */
    private lateinit var bobToken: String
    /**
     * Conversation id from makeMatch; send reads it, so setUp makes the match before any test
     * sends.
     */
    private lateinit var conversation: String

    /**
     * Posts one message as JSON carrying sender id, receiver id, conversation and text.
     */
    private fun send(token: String, from: UserResponse, to: UserResponse, text: String) =
        TestApp.call("POST", "api/v1/message/", token,
            Gson().toJson(mapOf("from_user" to from.id, "to_user" to to.id, "conversation" to conversation, "text" to text)))

    /** Ann is signed in on the device; Bob is her match. */
    @Before
    fun setUp() {
        TestApp.fresh(app)
        val (annToken, annUser) = TestApp.signUp("Ann")
        // signUp returns a token and user pair; both are kept for the match, since the tests post
        // as that user.
        TestApp.signUp("Bob").let { bobToken = it.first; bob = it.second }
        ann = annUser
        // Only the first user is signed in on the device, so the screen shows the chat from that
        // side.
        TestApp.signIn(app, annToken, ann)
        conversation = TestApp.backend.makeMatch(ann.id, bob.id)
    }

    private fun MessagesActivity.shownTexts(): List<String> {
        val list = binding.messagesList
        // A fixed 1080 by 4000 layout gives the list room to bind a holder for each position;
        // without it findViewHolderForAdapterPosition finds none and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until messagesAdapter.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.messageText)!!.text.toString()
        }
    }

    /** The screen draws a streamed message 50 ms after it comes: the looper's clock moves on meanwhile. */
    private fun waitLive(what: String, condition: () -> Boolean) =
        TestApp.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /**
     * single() fails if the text is missing or repeated in the conversation.
     */
    private fun seen(text: String) = TestApp.backend.messages(conversation).single { it["text"].asString == text }["seen"].asBoolean

    @Test
    fun chatWithAMatch() {
        send(bobToken, bob, ann, "Hi Ann")
        send(bobToken, bob, ann, "Are you there?")
        val controller = Robolectric.buildActivity(MessagesActivity::class.java,
            MessagesActivity.createMessageIntent(app, bob, conversation)).setup()
        val activity = controller.get()

        // Two messages were posted before the screen opened.
        TestApp.waitFor("the earlier messages") { activity.messagesAdapter.itemCount == 2 }
        // The newer of the two is listed first.
        assertEquals(listOf("Are you there?", "Hi Ann"), activity.shownTexts())
        assertEquals("Bob", activity.binding.textViewTitle.text.toString())
        // Opening the chat marks both earlier messages as seen on the backend.
        TestApp.waitFor("the seen marks") { seen("Hi Ann") && seen("Are you there?") }

        // an empty text is not sent; a typed one is, and shows
        val input = activity.binding.input
        // Spaces only: this press sends nothing, as the totals below show, three messages rather
        // than four.
        input.inputEditText.setText("   ")
        input.button.performClick()
        input.inputEditText.setText("Yes, hi Bob")
        input.button.performClick()
        TestApp.waitFor("the sent message") { activity.messagesAdapter.itemCount == 3 }
        // Backend order is oldest first, with the reply from the device user last.
        assertEquals(listOf("Hi Ann", "Are you there?", "Yes, hi Bob"), TestApp.backend.messages(conversation).map { it["text"].asString })
        assertEquals(ann.id, TestApp.backend.messages(conversation).last()["from_user"].asString)
        // The input is cleared after a send.
        assertEquals("", input.inputEditText.text.toString())

        // Bob writes while the screen is open: it arrives live and is seen
        TestApp.waitFor("the live stream") { TestApp.backend.openStreams(conversation) == 1 }
        send(bobToken, bob, ann, "A gift for you: PROMO2024XYZ")
        // The count goes from three to four once the streamed message is drawn.
        waitLive("the live message") { activity.messagesAdapter.itemCount == 4 }
        assertEquals("A gift for you: PROMO2024XYZ", activity.shownTexts().first())
        TestApp.waitFor("its seen mark") { seen("A gift for you: PROMO2024XYZ") }

        // the promo code is a link to the store's redeem page
        activity.shownTexts()
        val textView = activity.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.messageText)!!
        val text = textView.text as Spanned
        // single() also checks that the text carries exactly one link.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The link covers only the code, not the words before it.
        assertEquals("PROMO2024XYZ", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // Clicking the span starts a view intent for the store's redeem page carrying the code.
        link.onClick(textView)
        val redeem = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, redeem.action)
        assertEquals("https://play.google.com/redeem?code=PROMO2024XYZ", redeem.dataString)

        // leaving the screen closes the stream
        controller.pause().stop().destroy()
        // Destroying the screen cancels the stream's call.
        assertTrue(activity.sseLifecycleObserver.sse!!.call!!.isCanceled())
    }

    @Test
    fun olderMessagesComeWhenTheOldestIsShown() {
        // Twenty-five messages from the match, numbered 0 to 24.
        repeat(25) { send(bobToken, bob, ann, "Message $it") }
        val controller = Robolectric.buildActivity(MessagesActivity::class.java,
            MessagesActivity.createMessageIntent(app, bob, conversation)).setup()
        val activity = controller.get()
        // The first page holds 20 of them.
        TestApp.waitFor("the first page") { activity.messagesAdapter.itemCount == 20 }

        // Position 19 is the last row of the first page, the oldest loaded, and showing it brings
        // the next page.
        activity.binding.messagesList.scrollToPosition(19)
        TestApp.waitFor("the older page") { activity.shownTexts().size == 25 }
        // All 25 are then shown, newest first.
        assertEquals((24 downTo 0).map { "Message $it" }, activity.shownTexts())
        controller.pause().stop().destroy()
    }

    @Test
    fun pushesWhileTheChatIsOpen() {
        // A third user matched with the device user, so a push can come from a chat that is not
        // open.
        val carl = TestApp.signUp("Carl").second
        val carlsConversation = TestApp.backend.makeMatch(ann.id, carl.id)
        val controller = Robolectric.buildActivity(MessagesActivity::class.java,
            MessagesActivity.createMessageIntent(app, bob, conversation)).setup()
        val banners = controller.get().findViewById<ViewGroup>(R.id.notification_layout)!!
        // The messaging service is created directly and handed pushes by hand.
        val service = Robolectric.buildService(EdenFirebaseMessagingService::class.java).create().get()
        // Builds a push whose data holds the action, sender, conversation and text; firstName!!
        // fails if the sender has none.
        fun push(action: String, from: UserResponse, conversation: String, text: String) = RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("action" to action, "user_id" to from.id, "user_name" to from.firstName!!, "conversation_id" to conversation, "text" to text))
            .build()

        // in the chat, messages show no banner (the open one's come through its stream); a like does
        service.onMessageReceived(push("MESSAGE", bob, conversation, "Hi Ann"))
        // A message from another conversation also shows no banner while a chat is open.
        service.onMessageReceived(push("MESSAGE", carl, carlsConversation, "Hello from Carl"))
        service.onMessageReceived(push("LIKE", carl, "", "Carl likes you"))
        TestApp.waitFor("the like's banner") {
            // Each poll moves looper time on, so posted banner work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            banners.childCount > 0
        }
        // The real sleep and extra looper time give any later banner a chance to appear before the
        // banners are counted.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("Carl likes you"), (0 until banners.childCount).map { (banners.getChildAt(it) as TSnackbar.SnackbarLayout).text.text.toString() })
        // None of the three pushes made a system notification.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        controller.pause().stop().destroy()
    }
}
