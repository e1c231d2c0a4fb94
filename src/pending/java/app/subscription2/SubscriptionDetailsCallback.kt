package app.subscription2

import androidx.leanback.widget.ArrayObjectAdapter
import app.details.di.DetailsContext
import app.details.di.LoadingRow
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment

class SubscriptionDetailsCallback(
    private val fragment: SubscriptionDetailsFragment,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                onLoadingChanged(fragment, arg as Boolean)
                return Unit
            }
            else -> {
                onLoadingFailed(fragment, arg as Throwable)
                return Unit
            }
        }
    }
}

/**
 * Loading callback: kind 0 receives a Boolean flag and any other kind a Throwable. Starting a load
 * inserts one LoadingRow at the selected index, and isBound keeps that insert from repeating. A
 * failure removes the row at the same index, refreshes the adapter and shows the error, so
 * selectedIndex must not move between the two calls.
 */
private fun onLoadingChanged(fragment: SubscriptionDetailsFragment, isLoading: Boolean) {
    // A false flag does nothing here, and the adapter is not refreshed.
    if (isLoading) {
        val detailsContext = fragment.subscriptionDetailsController.value as DetailsContext
        val rows = detailsContext.rows
        detailsContext.removeTrailingRows()
        val selectedIndex = detailsContext.selectedIndex
        // Index 0 never gets a loading row; with selectedIndex 3, LoadingRow takes position 3 and
        // the old row 3 moves to 4.
        if (selectedIndex > 0 && !detailsContext.isBound) {
            detailsContext.isBound = true
            rows.add(selectedIndex, LoadingRow)
        }
        (detailsContext.listRowPresenter.value as ArrayObjectAdapter).setItems(rows, detailsContext.rowTracker)
    }
}

private fun onLoadingFailed(fragment: SubscriptionDetailsFragment, error: Throwable) {
    val detailsContext = fragment.subscriptionDetailsController.value as DetailsContext
    val selectedIndex = detailsContext.selectedIndex
    val rows = detailsContext.rows
    // Removes only when a loading row was added, and clears isBound so the next load can add it
    // again.
    if (selectedIndex > 0 && detailsContext.isBound) {
        detailsContext.isBound = false
        rows.removeAt(selectedIndex)
    }
    (detailsContext.listRowPresenter.value as ArrayObjectAdapter).setItems(rows, detailsContext.rowTracker)
    fragment.errorHandler.showError(fragment.requireContext(), error)
}
