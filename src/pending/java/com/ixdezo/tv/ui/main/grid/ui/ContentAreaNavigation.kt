/*
 * Fetches a content area by route id after a delay, then navigates to it or reports the failure. A
 * shared Mutex lets only one such run proceed at a time. Once the lock is held, the finally block
 * releases it on every exit, including early returns and cancellation. On failure, a retry action
 * carrying the same mutex and ids is installed before the error is shown.
 */
package com.ixdezo.tv.ui.main.grid.ui

import app.browser.CompositeAction
import com.ixdezo.android.domain.exception.General
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class ContentAreaNavigation(
    private val mutex: Mutex,
    private val timeoutMillis: Long,
    private val fragment: AbstractHomeGridFragment<*>,
    private val contentAreaId: String,
    private val routeId: String,
) {
    suspend operator fun invoke() {
        // tryLock does not suspend, so triggers that arrive while a run is pending are dropped
        // rather than queued.
        if (!mutex.tryLock()) return
        try {
            // The delay runs while the lock is held, so triggers during the wait are dropped as
            // well.
            delay(timeoutMillis)

            val result =
                withContext(Dispatchers.IO) {
                    // The repository call runs on the IO dispatcher.
                    fragment.viewModel.contentAreaRepository.getContentArea(routeId).toResult()
                }

            val contentArea = result.getOrNull()
            // A successful result with a null content area returns silently, with no retry action
            // and no error shown.
            if (result.isFailure || contentArea == null) {
                if (result.isFailure) {
                    val exception = result.exceptionOrNull()!!
                    fragment.viewModel.setRetryAction(
                        CompositeAction(
                            fragment = fragment,
                            mutex = mutex,
                            compositeKey = routeId,
                            contentAreaId = contentAreaId,
                        ),
                    )
                    // A ServerError opens the subscription dialog, and any other failure goes to
                    // the error presenter.
                    when (val failure = fragment.viewModel.toFailure(exception)) {
                        is General.ServerError ->
                            fragment
                                .fragmentComponent
                                .homeContentNavigation
                                .showSubscriptionDialog(fragment)

                        else ->
                            fragment
                                .fragmentComponent
                                .errorPresenter
                                .showError(fragment.requireContext(), failure)
                    }
                }
                return
            }

            val contentAreaName = contentArea.label
            fragment.redirectToSuccessNavigationFlow(contentArea, contentAreaId, contentAreaName)
        } finally {
            mutex.unlock()
        }
    }
}
