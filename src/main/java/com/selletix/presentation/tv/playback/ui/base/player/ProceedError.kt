/*
 * Turns a playback error into an account-error event for the view model and always ends the
 * loading state afterwards.
 */
package com.selletix.presentation.tv.playback.ui.base.player

import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent

internal suspend fun BasePlayerViewModel.proceedError(
    contentId: String,
    providerId: String,
    error: Throwable,
) {
    // Any exception from checkSuggestionResult or from publishing its result is captured here
    // instead of propagating.
    val failure = runCatching {
        // Every branch, including unlisted event types, publishes the result to eventLiveData.
        when (val result = checkSuggestionResult(contentId, providerId, error)) {
            is AccountErrorPlayActionEvent.SuggestionEvent -> eventLiveData.value = result
            is AccountErrorPlayActionEvent.PackageExpired,
            is AccountErrorPlayActionEvent.ShowExpiredSuperPower,
            is AccountErrorPlayActionEvent.FamilyPackageNotPaid,
            -> eventLiveData.value = result
            else -> eventLiveData.value = result
        }
    }.exceptionOrNull()

    // Runs only when the step above threw; it gets both the original error and the new exception.
    failure?.let {
        verifyError(error, it, contentId)
    }
    // Runs after success or failure, so loading never stays on.
    setLoading(false)
}
