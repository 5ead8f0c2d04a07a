package com.meltafen.ext

/** A value that is handed on once: content is the value, hasBeenHandled tells whether it was handed on. */
class Event<T>(val content: T, var hasBeenHandled: Boolean = false) {

    /** The value the first time; null after. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
