/*
 * Suspending helper that emits any value into this view model's eventQueue.
 */
package com.selletix.presentation.tv.core.api.base.viewmodel

suspend fun BaseViewModel<*, Any>.postValue(value: Any) {
    this@postValue.eventQueue.emit(value)
}
