/*
 * Names the two auth modes, sign-up and sign-in, kept by @Keep and declared Serializable.
 */
package com.meltafen.view.activity.intro

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class AuthType : Serializable {
    @Keep
    SIGNUP,

    @Keep
    SIGN_IN
}
