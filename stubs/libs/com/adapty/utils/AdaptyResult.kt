package com.adapty.utils

import com.adapty.errors.AdaptyError

/** Stand-in for Adapty's (not served) call result: a value or an error. */
sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()

    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

/** Stand-in for Adapty's (not served) callback of a call with a result. */
fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

/** Stand-in for Adapty's (not served) callback of a call without a result: null when it worked. */
fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}
