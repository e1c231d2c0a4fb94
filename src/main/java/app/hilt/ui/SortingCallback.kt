/*
 * Acts as one callback for a sorting load, with the step chosen by action. A value of 0 starts
 * loading, and 1 receives the loaded List of Sorting. Any other value receives a Throwable. On
 * success, each Sorting is wrapped in a SortingItem and the view model's selectedSorting is
 * applied before the list is posted.
 */
package app.hilt.ui

import com.ixdezo.tv.ui.filters.sorting.SortingViewModel
import tv.oneplusone.core.model.filter.Sorting

class SortingCallback(
    private val viewModel: SortingViewModel,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (action) {
            0 -> {
                // Loading started
                viewModel.setLoading(true)
            }

            1 -> {
                // The args type must match the action: here a List of Sorting, and in the else
                // branch a Throwable.
                val items = args as List<Sorting>
                val sortingItems = items.map { SortingItem(it) }
                val selectedSorting = viewModel.selectedSorting
                if (selectedSorting != null) {
                    SortingViewModel.markSelected(sortingItems, selectedSorting)
                }
                // postValue allows this callback to run off the main thread, because the LiveData
                // value is delivered on the main thread.
                viewModel.sortingItems.postValue(sortingItems)
            }

            else -> {
                val throwable = args as Throwable
                viewModel.handleError(throwable)
            }
        }
    }
}
