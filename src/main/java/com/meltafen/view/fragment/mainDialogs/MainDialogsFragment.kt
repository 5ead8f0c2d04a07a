package com.meltafen.view.fragment.mainDialogs

import android.content.Context
import com.meltafen.ext.texts

/**
 * The texts holder that the profile's and the paywalls' bindings read. Each screen gives the
 * fields its own texts (the profile 2, the superlike paywall 0, the success screens 7 and 8, the
 * express superlike paywall 9); the names are the chats tab's.
 */
object MainDialogsFragment {

    /**
     * screen picks the key map. A screen with no map, or a field its map lacks, reads the field's
     * own name as the text key. For example, Data(context, 7).hereChat reads the text "hereChat".
     */
    class Data(context: Context?, screen: Int = 0) {
        private val keys = SCREEN_KEYS[screen] ?: emptyMap()
        /**
         * keys and text must stay above the fields: property initializers run top to bottom, and
         * every field calls text while Data is built.
         */
        private val text: (String) -> String = { field -> texts(context, keys[field] ?: field) }

        /**
         * Each text is read once, at construction, so an instance keeps the texts it started with.
         */
        @JvmField val title = text("title")
        @JvmField val noChat = text("noChat")
        @JvmField val hereChat = text("hereChat")
        @JvmField val internetLost = text("internetLost")
        @JvmField val choose_partner = text("choose_partner")
        @JvmField val allow_notifications_button = text("allow_notifications_button")
        @JvmField val snackbar_notifications_reguest_title = text("snackbar_notifications_reguest_title")
        @JvmField val snackbar_notifications_reguest_discription = text("snackbar_notifications_reguest_discription")
    }

    /**
     * Must be declared before SCREEN_KEYS, because object properties initialize in order and
     * SCREEN_KEYS takes this map's value.
     */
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

    /**
     * Screen 9 maps no title, so its title reads the text "title".
     */
    private val SCREEN_KEYS = mapOf(
        2 to PROFILE_KEYS,
        0 to mapOf(
            "title" to "purchase_superlikes_title",
            "noChat" to "purchase_superlikes_description",
            "hereChat" to "purchase_superlikes_buy_button",
            "internetLost" to "purchase_superlikes_other_ways",
            "choose_partner" to "purchase_superlikes_get_superlikes_by_subscription",
            // the help topic that the info button opens
            "snackbar_notifications_reguest_discription" to "manual_all_about_superlikes_title"
        ),
        7 to mapOf("title" to "subscription_success_title", "noChat" to "subscription_success_description"),
        8 to mapOf("title" to "superlike_success_title", "noChat" to "superlike_success_description"),
        9 to mapOf(
            "noChat" to "express_paywall_superlike_description",
            "hereChat" to "purchase_superlikes_buy_button",
            "internetLost" to "purchase_superlikes_other_ways",
            "choose_partner" to "purchase_superlikes_get_superlikes_by_subscription"
        )
    )
}
