package com.meltafen.ext

/** A value that is handed on once: fst is the value, sec tells whether it was handed on. */
class Event<T>(val fst: T, var sec: Boolean = false) {

    /** The value the first time; null after. */
    fun getContentIfNotHandled(): T? = if (sec) null else fst.also { sec = true }
}
