/*
 * Shows a settings help menu in which each row opens InfoDetailsActivity with a localized title,
 * and handles app-wide EventBus events while the screen is visible. onCreate puts the localized
 * strings into a Texts object on the binding, routes every row to onClick, and hides the
 * express-chat row when isABTestExpressChatBaseline is true. onStart registers with EventBus and
 * onStop unregisters, so the two sticky handlers run only between those calls; a sticky event
 * posted earlier is delivered as soon as the activity registers. Push events go to
 * NotificationController, which sends banners back through the shared view model that onCreate
 * observes.
 */
package com.meltafen.view.activity.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.meltafen.R
import com.meltafen.databinding.ActivityInfoBinding
import com.meltafen.ext.isABTestExpressChatBaseline
import com.meltafen.ext.texts
import com.meltafen.view.activity.base.setWhiteStatusBarAndPortrait
import com.meltafen.view.activity.mainFlow.viewmodel.MainActivitySharedViewModel
import com.meltafen.repository.notification.CloseInfo
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.services.EdenFirebaseMessagingService
import com.meltafen.view.activity.mainFlow.NotificationController
import timber.log.Timber

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InfoActivity : AppCompatActivity(), View.OnClickListener {

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by viewModels()

    private lateinit var binding: ActivityInfoBinding

    /**
     * The sticky event is removed first so the next registration in onStart does not deliver it
     * again. runCatching swallows any exception the back navigation throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleCloseInfo(event: CloseInfo) {
        EventBus.getDefault().removeStickyEvent(event)
        kotlin.runCatching { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * The sticky event is removed for the same reason as in handleCloseInfo. The system
     * notification is then cancelled, and NotificationController decides what to show using this
     * activity, its fragment manager and the shared view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleNotificationEvent(event: NotificationEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        EdenFirebaseMessagingService.cancelNotification(context = this)

        Timber.d("Notification NotificationEvent InfoActivity")
        NotificationController.processNotification(
            viewModel = mainActivitySharedViewModel,
            activity = this,
            fragmentManager = supportFragmentManager,
            event = event
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWhiteStatusBarAndPortrait(statusBarColor = ContextCompat.getColor(applicationContext, R.color.settings_background_color))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_info)
        // The arguments are positional, so their order must match the Texts properties that
        // onClick reads, such as feedTitle and expressTitle.
        binding.texts = with(applicationContext) {
            Texts(
                texts("settings_instruction_button_title"),
                texts("feed_title"),
                texts("profile_title"),
                texts("chats_title"),
                texts("chat_title"),
                texts("express_chats"),
                texts("likes_title"),
                texts("mutual_likes_title"),
                texts("superlikes_title"),
                texts("manual_all_about_superlikes_title"),
            )
        }
        binding.backButtonImageView.setOnClickListener {
            finish()
        }

        // Every row shares this activity as its click listener, and onClick tells the rows apart
        // by view id.
        findViewById<View>(R.id.relativeLayoutLenta).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutAnketa).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutDialogs).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutChat).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutLikes).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutVzaimno).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutSuperLike).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutAboutSuperLike).setOnClickListener(this)
        findViewById<View>(R.id.relativeLayoutExpress).setOnClickListener(this)

        // With the baseline flag true, the express row is hidden and can never reach the express
        // branch in onClick.
        binding.relativeLayoutExpress.isVisible = applicationContext.isABTestExpressChatBaseline.not()

        // The banner of a push that NotificationController hands back, as the signed-in screens show it.
        mainActivitySharedViewModel.showSnackBarNotificationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                NotificationController.showNotificationSnackBar(
                    0, this, findViewById(R.id.notification_layout), supportFragmentManager, it.notification, it.user
                )
            }
        }
    }

    /**
     * Registration is tied to the visible lifetime, which keeps it balanced with the unregister in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The title comes from a view-id switch over binding.texts. The !! relies on onCreate having
     * set texts, and an unmatched id sends an empty title.
     */
    override fun onClick(v: View) {
        val detailsIntent = Intent(this, InfoDetailsActivity::class.java)
        // The activity is started from the application context, which is not an Activity, so
        // Android needs FLAG_ACTIVITY_NEW_TASK to launch it.
        detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val title = when (v.id) {
            R.id.relativeLayoutLenta -> binding.texts!!.feedTitle
            R.id.relativeLayoutAnketa -> binding.texts!!.profileTitle
            R.id.relativeLayoutDialogs -> binding.texts!!.chatsTitle
            R.id.relativeLayoutChat -> binding.texts!!.chatTitle

            R.id.relativeLayoutExpress -> binding.texts!!.expressTitle
            R.id.relativeLayoutLikes -> binding.texts!!.likesTitle
            R.id.relativeLayoutVzaimno -> binding.texts!!.mutualTitle
            R.id.relativeLayoutSuperLike -> binding.texts!!.superlikesTitle
            R.id.relativeLayoutAboutSuperLike -> binding.texts!!.aboutSuperLike
            else -> ""
        }

        // InfoDetailsActivity receives the chosen title under the key "TITLE".
        detailsIntent.putExtra("TITLE", title)
        applicationContext.startActivity(detailsIntent)
    }
}
