package com.meltafen.view.activity.intro

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The ways in: by email or by phone (a code sent by SMS).
 */
@Keep
enum class LoginType : Serializable {
    @Keep
    EMAIL,

    @Keep
    SMS
}
