/*
 * Suspending helper that hands any action to this view model's handleEvent.
 */
package com.selletix.presentation.tv.core.api.base.viewmodel

suspend fun BaseViewModel<*, Any>.dispatchAction(action: Any) {
    this@dispatchAction.handleEvent(action)
}
