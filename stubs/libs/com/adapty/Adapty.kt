package com.adapty

import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback

/**
 * Stand-in for the Adapty SDK (a paywall service; not served, and its servers cannot be had): the
 * calls that the app makes. It keeps a profile for each customer while the app runs, with the
 * custom attributes that updateProfile sets or removes; identify switches to that customer's
 * profile. Results come at once, on the caller's thread.
 */
object Adapty {
    private val profiles = HashMap<String?, MutableMap<String, Any>>()
    private var customerUserId: String? = null

    private fun current() = profiles.getOrPut(customerUserId) { LinkedHashMap() }

    @JvmStatic
    fun identify(customerUserId: String, callback: ErrorCallback) {
        synchronized(this) { this.customerUserId = customerUserId }
        // Never an error in this stub, unlike the SDK, whose calls can fail.
        callback.onResult(null)
    }

    @JvmStatic
    fun updateProfile(params: AdaptyProfileParameters, callback: ErrorCallback) {
        synchronized(this) {
            val attributes = current()
            for ((key, value) in params.customAttributes) {
                if (value == null) attributes.remove(key) else attributes[key] = value
            }
        }
        callback.onResult(null)
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<AdaptyProfile>) {
        val profile = synchronized(this) { AdaptyProfile(HashMap(current())) }
        callback.onResult(AdaptyResult.Success(profile))
    }
}
