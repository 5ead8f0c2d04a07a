/*
 * Four error action kinds, each marked @Keep like the enum itself.
 */
package com.meltafen.repository.remote

import androidx.annotation.Keep

@Keep
enum class ErrorActionType {
    @Keep POPUP,
    @Keep SNACKBAR,
    @Keep TOAST,
    @Keep REDIRECT_EMAIL
}
