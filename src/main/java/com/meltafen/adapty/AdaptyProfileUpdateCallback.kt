package com.meltafen.adapty

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.utils.ErrorCallback

/**
 * Result callback for Adapty profile updates: kind 0 is used when an attribute is removed,
 * any other kind when one is set. The success callback runs only when there is no error.
 */
class AdaptyProfileUpdateCallback(
    private val integration: AdaptyIntegration,
    private val context: Context,
    private val callback: () -> Unit,
    private val kind: Int
) : ErrorCallback {

    /**
     * Both branches behave the same. Exceptions thrown by the callback are caught here, so they
     * never reach Adapty's result delivery.
     */
    override fun onResult(error: AdaptyError?) {
        when (kind) {
            0 -> {
                // On an error nothing runs, and the error itself is not passed on.
                if (error == null) {
                    // runCatching drops any exception from the callback, so a failing callback
                    // stays silent.
                    runCatching { callback() }
                }
            }
            else -> {
                if (error == null) {
                    runCatching { callback() }
                }
            }
        }
    }
}
