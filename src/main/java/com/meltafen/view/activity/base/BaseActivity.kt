package com.meltafen.view.activity.base

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.meltafen.R
import com.meltafen.ext.texts
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.services.EdenFirebaseMessagingService
import com.meltafen.view.activity.mainFlow.NotificationController
import com.meltafen.view.activity.mainFlow.viewmodel.MainActivitySharedViewModel
import com.meltafen.view.fragment.utils.FragmentController
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The signed-in screens' base: purchase state and the paywalls. There is no billing here, so the
 * state is that of an unpaid user (not subscribed, no sale offer) and the paywalls only say that
 * they are not available; the paywall screens come with their own issue. While a signed-in screen
 * is visible it takes the pushes, and shows their banners in its notification_layout.
 */
abstract class BaseActivity : AppCompatActivity() {

    val sharedViewModel: MainActivitySharedViewModel by viewModels()

    /** The sale month SKU that billing offers; none without billing. */
    var saleMonth1SkuFromNetWork: String? = null

    fun isSale(): Boolean = saleMonth1SkuFromNetWork != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel.showSnackBarNotificationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                NotificationController.showNotificationSnackBar(
                    sharedViewModel.topInsetViewModel.value ?: 0, this, findViewById(R.id.notification_layout),
                    supportFragmentManager, it.notification, it.user
                )
            }
        }
    }

    /** A push while the screen is open: what NotificationController makes of it. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleNotificationEvent(event: NotificationEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        EdenFirebaseMessagingService.cancelNotification(this)
        NotificationController.processNotification(sharedViewModel, this, supportFragmentManager, event)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun showSubscriptionDialog(source: String) = showNotAvailable(source)

    fun showSuperLikeDialog(source: String) = showNotAvailable(source)

    fun showExpressSubscriptionDialog(params: Any, source: String) = showNotAvailable(source)

    private fun showNotAvailable(source: String) =
        FragmentController.showMaterialDialog(
            fragmentManager = supportFragmentManager,
            title = texts("purchases_not_available_title"),
            message = texts("purchases_not_available_info"),
            positiveButton = texts("ok_button"),
            cancelButton = "",
            action = source
        )

    companion object {
        /** Whether the user has a subscription; billing would set it. */
        @JvmField
        val isSubscribed = AtomicBoolean(false)
    }
}
