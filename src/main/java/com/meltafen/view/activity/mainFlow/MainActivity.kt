package com.meltafen.view.activity.mainFlow

import android.os.Bundle
import com.meltafen.R
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.services.EdenFirebaseMessagingService
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.fragment.mainProfile.MainProfileNewTopFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen after sign-in. Of its tabs only the own profile is built yet, so it shows that.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        sharedViewModel.showSnackBarNotificationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                NotificationController.showNotificationSnackBar(
                    sharedViewModel.topInsetViewModel.value ?: 0, this, findViewById(R.id.notification_layout),
                    supportFragmentManager, it.notification, it.user
                )
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, MainProfileNewTopFragment())
                .commit()
        }
    }

    /** A push while the screen is open: its banner, or what NotificationController makes of it. */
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
}
