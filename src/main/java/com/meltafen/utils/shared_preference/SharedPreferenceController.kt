package com.meltafen.utils.shared_preference

import android.content.Context
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.meltafen.ext.settings
import com.meltafen.repository.remote.model.response.auth.UserResponse
import java.util.Calendar

/** The init call's key of the swipes that a one-time bonus gives. */
const val VAR_SWIPES_LIMIT = "one_time_feed_bonus"

object SharedPreferenceController {
    // Free daily swipes: 200
    fun getFreeDailyCardCount(): Int {
        // Dividing by a value that is always 1 leaves the result at exactly 200.
        return 200 / runCatching { 1 }.getOrElse { 1 }
    }

    // Timer reset interval: 7 hours
    fun getFeedTimeoutLimitValue(context: Context): Long {
        // 3,600,000 ms is one hour, so this returns 25,200,000 ms, i.e. seven hours.
        return 3_600_000L * 7 / runCatching { 1 }.getOrElse { 1 }
    }

    fun getAbTestDiscountConstant(context: Context, bannerTest: Boolean): String {
        val settingsPreferences = context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)

        // A missing key and a stored null both fall back to "get_discount", which matches no case
        // and lands in the else branch.
        val discountTag = settingsPreferences.getString(
            "AB_TEST_SUBSCRIBE_DISCOUNT",
            "get_discount",
        ) ?: "get_discount"

        return when (discountTag) {
            "get_50_off" -> "paywall_promo_subscribe_button_get_50_off"
            "enjoy_half_price_access" -> "paywall_promo_subscribe_button_enjoy_half_price_access"
            "get_premium_for_less" -> "paywall_promo_subscribe_button_get_premium_for_less"
            "upgrade_for_50_less" -> "paywall_promo_subscribe_button_upgrade_for_50_less"
            "unlock_half_price" -> "paywall_promo_subscribe_button_unlock_half_price"
            "join_at_half_price" -> "paywall_promo_subscribe_button_join_at_half_price"
            else -> {
                // Only an unknown tag picks its key from bannerTest; the six known tags ignore it.
                if (bannerTest) "1_month_discount_banner_subscrption_banner"
                else "promo_50_subscription_button"
            }
        }
    }

    fun getAbTestNoTrialConstantOld(context: Context, bannerTest: Boolean = false): String {
       return if (bannerTest) "promo_50_subscription_button"
        else "subscription_button"
    }

    fun getAbTestNoTrialConstant(context: Context): String {
        val settingsPreferences = context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)

        val invitationalTag = settingsPreferences.getString(
            "AB_TEST_SUBSCRIBE_BUTTON_INVITATIONAL_",
            "get_started",
        ) ?: "get_started"

        // Unknown or missing tags map to the "get_started" button key.
        return when (invitationalTag) {
            "activate_now" -> "paywall_subscribe_button_activate_now"
            "full_access_now" -> "paywall_subscribe_button_full_access_now"
            "go_premium" -> "paywall_subscribe_button_go_premium"
            "unlock_access" -> "paywall_subscribe_button_unlock_access"
            "join_premium" -> "paywall_subscribe_button_join_premium"
            "start_your_journey" -> "paywall_subscribe_button_start_your_journey"
            "start_premium" -> "paywall_subscribe_button_start_premium"
            else -> "paywall_subscribe_button_get_started"
        }
    }

    fun setAbTestMinRadius(context: Context, abTest: String) {
        val settingsPreferences = context.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
        val editor = settingsPreferences.edit()
        editor.putInt(
            "AB_TEST_MIN_RADIUS",
            runCatching { abTest.toInt() }.getOrDefault(context.settings().getMinRadius())
        )
        editor.apply()
    }

    fun resetSwipeCounter(context: Context) {
        val start = getFreeDailyCardCount()
        // Swipe counters live in the "settings" file, separate from the "eden_settings" file used
        // for A/B values.
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

        prefs.edit {
            putInt("swipe_counter", start)
        }
        context.settings().resetTimerLimit(context)
    }

    fun resetSwipeCounterWithOneTime(context: Context) {
        // The start value is parsed with toInt(), so a stored value that is not an integer throws
        // NumberFormatException here; "30" is used only when the key returns null.
        val start = (context.settings().getValue(VAR_SWIPES_LIMIT, "30") ?: "30").toInt()
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

        prefs.edit {
            putInt("swipe_counter", start)
        }
        context.settings().resetTimerLimit(context)
    }

    fun isSwipeAvailable(context: Context): Boolean {
        val delta = getFeedTimeoutLimitValue(context)
        // The timeout is fixed at 25,200,000 ms, so this early return is not taken today.
        if (delta < 0) return true

        val start = getFreeDailyCardCount()
        val now = Calendar.getInstance().timeInMillis

        val timerEntity = context.settings().getTimerLimit()

        // Timer is enabled
        if (timerEntity?.lastSent != null && timerEntity.lastSent != -1L) {
            val timestamp = timerEntity!!.lastSent!!

            // If the timer is finished
            if (timestamp + getFeedTimeoutLimitValue(context) < now) {
                val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

                prefs.edit {
                    putInt("swipe_counter", start)
                }
                context.settings().resetTimerLimit(context)
                return true
            }
        }

        val limit = getFreeDailyCardCount()
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // An unset counter reads as the full daily allowance of 200, so a fresh install can swipe.
        val counter = prefs.getInt("swipe_counter", limit)

        return counter > 0
    }

    fun isABTestExpressChatBaseline(context: Context): Boolean {
        return !(context.settings().getIsABTestExpressChatBaseline()?.toBoolean() ?: false)
    }

    fun incrementSwipeCounter(context: Context) {
        val limit = getFreeDailyCardCount()
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val counter = prefs.getInt("swipe_counter", limit)

        // Start the timer when the counter is at 1
        if (counter == 1)
            context.settings().setTimerLimit(context)

        prefs.edit {
            putInt("swipe_counter", counter - 1)
        }
    }

    fun isRadiusChanged(activity: FragmentActivity, profile: UserResponse): Boolean {
        val settingsPreferences = activity.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
        // The stored value must have five "_" separated parts: ageFrom, ageTill, radius, geoSearch
        // and feedSameConfession. Anything after the fifth part is ignored.
        val value = settingsPreferences.getString("AGE_RADIUS", "")!!

        try {
            val values: List<String> = value.split("_")
            val ageFrom = Integer.parseInt(values[0])
            val ageTill = Integer.parseInt(values[1])
            val radius = Integer.parseInt(values[2])
            val geoSearch = java.lang.Boolean.parseBoolean(values[3])
            val feedSameConfession = java.lang.Boolean.parseBoolean(values[4])

            return !(ageFrom == profile.ageFrom
                    && ageTill == profile.ageTill
                    && radius == profile.radius
                    && geoSearch == profile.isGeoSearch
                    && (feedSameConfession == profile.feedSameConfession))
        } catch (e: Throwable) {
            // Missing, empty, short or non-numeric stored values all report the radius as
            // unchanged.
            return false
        }
    }
}

/** The same A/B flag read as `context.isABTestExpressChatBaseline` (the settings screens' form). */
val Context.isABTestExpressChatBaseline: Boolean
    get() = SharedPreferenceController.isABTestExpressChatBaseline(this)
