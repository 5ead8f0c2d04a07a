package com.meltafen.ext

import android.content.Context
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.utils.shared_preference.SharedPreferenceController
import kotlin.math.max

/** The youngest age a search may start at. */
const val MIN_FILTER_AGE = 18.0

/**
 * The floor of the age filter: the user's age less the init's lower age threshold ("laft"), and
 * never below MIN_FILTER_AGE; MIN_FILTER_AGE when either is unknown.
 */
fun calculateMinFilterValue(context: Context, user: UserResponse?): Double {
    // A missing or non-numeric "laft" counts as unknown.
    val threshold = context.settings().getValue("laft", null)?.toDoubleOrNull()
    val age = user?.age ?: return MIN_FILTER_AGE
    // Age 30 with laft 5 gives 25. Age 20 with laft 5 gives 18, the floor.
    return if (threshold == null) MIN_FILTER_AGE else max(MIN_FILTER_AGE, age - threshold)
}

/** Whether the express chat A/B test is at its baseline, which has no express chat. */
val Context.isABTestExpressChatBaseline: Boolean
    get() = SharedPreferenceController.isABTestExpressChatBaseline(this)
