package com.meltafen.view.fragment.mainDialogs

import android.content.Context
import com.meltafen.ext.texts

/**
 * Only the texts holder of the chats tab (that tab comes with the chat issue), which the profile's
 * bindings read. The profile (screen 2) gives the fields its own texts; the names are the chats
 * tab's.
 */
object MainDialogsFragment {

    class Data(context: Context?, screen: Int = 0) {
        private val keys = if (screen == 2) PROFILE_KEYS else emptyMap()
        private val text: (String) -> String = { field -> texts(context, keys[field] ?: field) }

        @JvmField val title = text("title")
        @JvmField val noChat = text("noChat")
        @JvmField val hereChat = text("hereChat")
        @JvmField val internetLost = text("internetLost")
        @JvmField val choose_partner = text("choose_partner")
        @JvmField val allow_notifications_button = text("allow_notifications_button")
        @JvmField val snackbar_notifications_reguest_title = text("snackbar_notifications_reguest_title")
        @JvmField val snackbar_notifications_reguest_discription = text("snackbar_notifications_reguest_discription")
    }

    private val PROFILE_KEYS = mapOf(
        "title" to "profile_title",
        "noChat" to "profile_widget_buy_superlikes_button",
        "hereChat" to "profile_widget_buy_superlikes_button",
        "internetLost" to "profile_edit_button",
        "choose_partner" to "profile_widget_superlike_title",
        "allow_notifications_button" to "profile_add_photo_button",
        "snackbar_notifications_reguest_title" to "profile_widget_superlike_subscribed_info",
        "snackbar_notifications_reguest_discription" to "subscription_button"
    )
}
