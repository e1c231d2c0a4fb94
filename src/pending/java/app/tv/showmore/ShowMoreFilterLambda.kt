/*
 * Runs after a page of asset previews loads and passes the list through unchanged. It reports the
 * offset, page size and active filters to the view model's no-results cache. When cacheFilters
 * returns true, it drops pending work and reapplies the current filter with its quick filter
 * removed.
 */
package app.tv.showmore

import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel
import tv.oneplusone.core.model.filter.Sorting

class ShowMoreFilterLambda(
    val viewModel: ShowMoreAssetsViewModel,
    val offset: Int,
    val predefined: QuickFilter.Predefined?,
    val sorting: Sorting?,
    val query: String?
) : (List<*>) -> List<*> {

    override fun invoke(assetPreviews: List<*>): List<*> {
        val noResultsCacheManager = viewModel.noResultsCacheManager
        val size = assetPreviews.size
        if (noResultsCacheManager.cacheFilters(offset, size, null, predefined, sorting, query)) {
            val currentFilter = viewModel.currentFilter
            // Clearing the composite disposable disposes the running subscriptions before the new
            // filter request starts.
            viewModel.compositeDisposable.clear()
            val filterCallback = viewModel.filterCallback
            if (filterCallback != null) {
                val filterCallbackCopy = filterCallback.copy()
                // The filter is reapplied only when a callback exists; a null current filter is
                // passed on as null.
                viewModel.applyFilter(currentFilter?.copy(quickFilter = null), filterCallbackCopy)
            }
        }
        return assetPreviews
    }
}
