package com.ixdezo.tv.util.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes for as long as the owner's lifecycle allows; null values are skipped.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { value -> value?.let(action) }
}
