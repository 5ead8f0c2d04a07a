package com.meltafen.view.activity.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the non-null values of the LiveData. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, notifier: (T) -> Unit) =
    observe(owner) { value -> value?.let(notifier) }
