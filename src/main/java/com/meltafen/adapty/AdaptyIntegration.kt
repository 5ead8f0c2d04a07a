/*
 * Sends a user's identity and custom profile attributes to the Adapty SDK. identify binds the
 * customer id, then stores a recognised gender through initCustomAttribute. Both attribute methods
 * build profile parameters and pass an AdaptyProfileUpdateCallback, which runs the success lambda
 * only when the update reports no error. Each SDK call sits in runCatching, so thrown exceptions
 * are dropped and callers get no failure signal.
 */
package com.meltafen.adapty

import android.content.Context
import androidx.annotation.Keep
import com.adapty.Adapty
import com.adapty.models.AdaptyProfileParameters
import com.meltafen.view.activity.fillData.Gender
import timber.log.Timber

/**
 * Public, unlike the two keys below, so other code can set or remove this attribute through the
 * methods of AdaptyIntegration.
 */
@Keep
const val DEV_TEST_ATTR = "dev_test_group"


@Keep
private const val GENDER_ATTR = "gender_our"

@Keep
private const val IS_PROMO_ATTR = "is_promo"


object AdaptyIntegration {

    fun identify(
        context: Context,
        customerUserId: String?,
        gender: String?
    ) {
        runCatching {
            // A null customerUserId throws here, and runCatching swallows it, so neither the
            // gender nor the log line is sent.
            Adapty.identify(customerUserId!!) { }

            // Only the two known server genders are sent to Adapty
            if(gender == Gender.MALE.serverField || gender == Gender.FEMALE.serverField) {
                initCustomAttribute(
                    context, GENDER_ATTR, gender!!
                ) { }
            }
            Timber.d("Adapty identify: %s", customerUserId)

        }
    }

    fun initCustomAttribute(
        context: Context,
        attribute: String,
        value: String,
        adaptyUpdateSuccess: () -> Unit
    ) {
        runCatching {
            Adapty.updateProfile(
                AdaptyProfileParameters.Builder()
                .withCustomAttribute(attribute, value)
                .build(),
            AdaptyProfileUpdateCallback(this, context, adaptyUpdateSuccess, 1)
            )
        }

    }

    fun removeCustomAttribute(
        context: Context,
        attribute: String,
        adaptyUpdateSuccess: () -> Unit
    ) {
        runCatching {
            Adapty.updateProfile(
                AdaptyProfileParameters.Builder()
                .withRemovedCustomAttribute(attribute)
                .build(),
            AdaptyProfileUpdateCallback(this, context, adaptyUpdateSuccess, 0))
        }
    }
}
