/*
 * Conversation screen built on chatkit's MessagesListAdapter. The first page of PAGE_SIZE messages
 * loads on create. Older pages load as the list scrolls, as long as the last page had a next link.
 * Sent and streamed messages are upserted by id. Live messages come from an SSELifecycleObserver
 * bound to dialogId and reach the screen through viewModel.sseMessages. Most network results are
 * handed to MessagesActivityCallback with a numeric case.
 */
package com.meltafen.view.activity.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.meltafen.R
import com.meltafen.databinding.ActivityCustomHolderMessagesBinding
import com.meltafen.ext.firstPhoto
import com.meltafen.ext.firstTargetArea
import com.meltafen.ext.setupImage
import com.meltafen.model.Message
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.dialogs.MessageEntityResponse
import com.meltafen.repository.remote.model.request.dialogs.MessageResponse
import com.meltafen.repository.remote.model.request.message.SendMessageRequest
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.intro.viewmodel.SSELifecycleObserver
import com.meltafen.view.activity.messages.viewmodel.MessagesViewModel
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The conversation with a match: its messages, older ones on scroll, sending a text, the other
 * side's new messages live from the chat stream, and the received messages marked seen.
 */
class MessagesActivity : BaseActivity() {

    /**
     * Main-thread handler; all of its pending posts are removed in onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())
    val compositeDisposable = CompositeDisposable()
    val viewModel: MessagesViewModel by viewModels()
    lateinit var binding: ActivityCustomHolderMessagesBinding
    lateinit var messagesAdapter: MessagesListAdapter<Message>
    lateinit var sseLifecycleObserver: SSELifecycleObserver

    /** The signed-in user. */
    var user: UserResponse? = null

    /** The match. */
    var userAnother: UserResponse? = null
    lateinit var dialogId: String

    /** Whether the backend has older messages than the ones shown: its page's "next". */
    private var hasOlder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_holder_messages)
        user = UserRepository.getInstance(AppDatabase.getInstance(this).userDao()).getLocalUserBlocking(this)
        userAnother = intent.getParcelableExtra(EXTRA_USER)
        // The conversation id extra is required; without it this line throws.
        dialogId = intent.getStringExtra(EXTRA_CONVERSATION_ID)!!
        // The observer follows this activity's lifecycle and stays bound to the dialogId it was
        // built with.
        sseLifecycleObserver = SSELifecycleObserver(application, dialogId)
        lifecycle.addObserver(sseLifecycleObserver)

        // Both directions use MessageViewHolder, and the PromoCodeSpanHolder payload carries this
        // activity to the holder.
        val holders = MessageHolders()
            .setIncomingTextConfig(MessageViewHolder::class.java, R.layout.item_incoming_text_message, PromoCodeSpanHolder(this))
            .setOutcomingTextConfig(MessageViewHolder::class.java, R.layout.item_outcoming_text_message, PromoCodeSpanHolder(this))
        // chatkit treats messages whose author id equals this sender id as outgoing, so the local
        // user must be loaded first.
        messagesAdapter = MessagesListAdapter(user!!.id, holders, null)
        // totalItemsCount becomes the offset: with 20 messages shown, the next request starts at
        // 20.
        messagesAdapter.setLoadMoreListener { _, totalItemsCount -> loadOlder(totalItemsCount) }
        binding.messagesList.setAdapter(messagesAdapter)
        // The Boolean from sendMessage tells chatkit whether the input was accepted; false leaves
        // the text in the field.
        binding.input.setInputListener { sendMessage(it.toString()) }
        binding.backButtonImageView.setOnClickListener { finish() }
        viewModel.sseMessages.observe(this) { MessagesActivityCallback(this, 13).invoke(it) }

        // The toolbar is drawn at once from the Intent's user, before the profile request answers.
        initUserImageAvatar(userAnother!!)
        APIServiceFactory.getApiFlow().getOtherUserProfile(userAnother!!.id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { MessagesActivityCallback(this, 2).invoke(it) }
            .subscribe({ MessagesActivityCallback(this, 14).invoke(it) }, { MessagesActivityCallback(this, 1).invoke(it) })
        reloadDataFromZero()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        // Drops any pending handler posts so none run against a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Shows the first page again; its arrival starts the live messages. */
    @Suppress("UNCHECKED_CAST")
    fun reloadDataFromZero() {
        // Cleared first so the first page does not pile onto the messages already shown.
        messagesAdapter.clear()
        // a notification may switch the screen to another conversation with the same user
        if (sseLifecycleObserver.dialogId != dialogId) {
            // The old observer is detached and its connection closed before a new one for the
            // current dialogId is added, so one stream stays open.
            lifecycle.removeObserver(sseLifecycleObserver)
            sseLifecycleObserver.closeSSEConnection()
            sseLifecycleObserver = SSELifecycleObserver(application, dialogId)
            lifecycle.addObserver(sseLifecycleObserver)
        }
        // hasOlder is set from the page's next link on the io thread, before the page is converted
        // and drawn.
        APIServiceFactory.getApiFlow().getMessages(dialogId, PAGE_SIZE.toString())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { MessagesActivityCallback(this, 6).invoke(it) }
            .doOnNext { hasOlder = it.next != null }
            .flatMap { MessagesActivityCallback(this, 3).invoke(it) as Observable<ArrayList<Message>> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ MessagesActivityCallback(this, 4).invoke(it) }, { MessagesActivityCallback(this, 5).invoke(it) })
    }

    /** The page of older messages after the ones shown. */
    @Suppress("UNCHECKED_CAST")
    private fun loadOlder(offset: Int) {
        // After the last page no next link was seen, so further scrolling sends no requests.
        if (!hasOlder) {
            return
        }
        // The offset counts the items the adapter already holds, so pages follow on from the ones
        // shown.
        APIServiceFactory.getApiFlow().getMessagesPages(dialogId, PAGE_SIZE.toString(), offset.toString())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { MessagesActivityCallback(this, 10).invoke(it) }
            .doOnNext { hasOlder = it.next != null }
            .flatMap { MessagesActivityCallback(this, 7).invoke(it) as Observable<ArrayList<Message>> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ MessagesActivityCallback(this, 8).invoke(it) }, { MessagesActivityCallback(this, 9).invoke(it) })
    }

    /** Sends the typed text; an empty one stays in the field. The sent message shows at once. */
    private fun sendMessage(text: String): Boolean {
        if (text.isBlank()) {
            return false
        }
        // The text is trimmed before sending; the sender, the receiver and the dialog come from
        // this screen's state.
        val request = SendMessageRequest(user!!.id, text.trim(), userAnother!!.id, dialogId, false)
        // doOnNext comes after observeOn, so loadAndDraw changes the adapter on the main thread.
        APIServiceFactory.getApiFlow().sendMessage(Gson().toJson(request).toRequestBody(JSON))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { MessagesActivityCallback(this, 2).invoke(it) }
            .doOnNext { loadAndDraw(it) }
            .subscribe(SendMessageHandler.entityResponse, { MessagesActivityCallback(this, 1).invoke(it) })
        return true
    }

    /** Shows a message that the stream or the send answer brings, in place of one with its id. */
    @Suppress("UNCHECKED_CAST")
    fun loadAndDraw(message: MessageEntityResponse) {
        // A one-message MessageResponse goes through the same conversion as a loaded page.
        val messages = MessagesActivityCallback(this, 3).invoke(MessageResponse(1, null, null, listOf(message)))
            as Observable<ArrayList<Message>>
        // blockingFirst waits on the calling thread. upsert replaces a message with the same id or
        // adds it, so the send answer and a streamed copy show as one message.
        messages.blockingFirst().forEach { messagesAdapter.upsert(it) }
    }

    /** Tells the backend that the message was seen. */
    fun setSeen(messageId: String) {
        // The seen flag is sent as a fixed JSON body for the single message id.
        APIServiceFactory.getApiFlow().setSeenMessage(messageId, """{"seen":true}""".toRequestBody(JSON))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { MessagesActivityCallback(this, 15).invoke(it) }
            .subscribe(SendMessageHandler.body, { MessagesActivityCallback(this, 16).invoke(it) })
    }

    /** The match's name and photo in the toolbar. */
    fun initUserImageAvatar(response: UserResponse) {
        // the profile may come back after the screen has gone
        if (isDestroyed) {
            // The profile answer can arrive after the activity is destroyed; the views are then
            // left untouched.
            return
        }
        binding.textViewTitle.text = response.firstName
        // The spinner is shown while the photo loads; ProgressBarHider is passed for both of
        // setupImage's callbacks.
        binding.progressBar.visibility = View.VISIBLE
        setupImage(
            binding.messageUserAvatar, this, response.firstPhoto(), response.firstTargetArea(), response.sex,
            ProgressBarHider(binding), ProgressBarHider(binding)
        )
    }

    /** A message's text; the promo codes in it are links to the store's redeem page. */
    class MessageViewHolder(itemView: View, payload: Any?) :
        MessageHolders.BaseMessageViewHolder<Message>(itemView, payload) {

        private val text: TextView = itemView.findViewById(R.id.messageText)!!

        override fun onBind(message: Message) {
            // The payload is the PromoCodeSpanHolder given to MessageHolders, which carries the
            // activity for colours and clicks.
            val activity = (payload as PromoCodeSpanHolder).activity
            val spannable = SpannableString(message.text.orEmpty())
            // Example: "SAVE4ME55" matches (9 characters, letters and digits); "ABCDEFGH" has no
            // digit and "A1B2C3D" is too short, so neither matches.
            PROMO_CODE.findAll(spannable).forEach {
                val span = PromoCodeClickableSpan(ContextCompat.getColor(activity, R.color.colorAccent), activity, it.value)
                // range.last is inclusive while setSpan's end is exclusive, hence the +1.
                spannable.setSpan(span, it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text.text = spannable
            // Without LinkMovementMethod the clickable spans would not react to taps.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val EXTRA_USER = "extra_message_user"
        private const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        /**
         * Page size for both the first page and every older page; loadOlder's offsets follow the
         * count shown.
         */
        private const val PAGE_SIZE = 20
        /**
         * Media type for the JSON bodies of sending and of marking a message seen.
         */
        private val JSON = "application/json".toMediaType()

        /** A promo code: a word of at least 8 capital letters and digits, with both in it. */
        private val PROMO_CODE = Regex("\\b(?=[A-Z0-9]*[0-9])(?=[A-Z0-9]*[A-Z])[A-Z0-9]{8,}\\b")

        /** Opens the conversation with the user. */
        fun createMessageIntent(context: Context, user: UserResponse, conversationId: String): Intent =
            Intent(context, MessagesActivity::class.java)
                .putExtra(EXTRA_USER, user)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
    }
}
