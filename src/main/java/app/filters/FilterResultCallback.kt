/*
 * Turns a loader result into what the filter result view model needs, and kind picks the branch.
 * Kind 0 wraps the predefined quick filters into button data, and kind 1 passes a page through
 * while detecting its end. Kind 2 finishes the loader, and any other kind treats the value as an
 * error.
 */
package app.filters

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.ui.filters.result.FilterResultViewModel

/**
 * Utility for filter result processing.
 */
class FilterResultCallback(
    val model: FilterResultViewModel,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // Sorting is always null here, while the filter list and the selected quick filter
                // come from the model.
                FilterButtonsData(
                    filterList = model.filterList,
                    sorting = null,
                    predefinedQuickFilters = p1 as List<QuickFilter.Predefined>,
                    selectedPredefinedQuickFilter = model.quickFilter
                )
            }
            1 -> {
                val list = p1 as List<*>
                // A page shorter than 18 items means there is nothing more to load
                if (list.size < 18) {
                    // For example, 12 items clears the flag. A page of 18 or more leaves it as it
                    // was, since this code never sets it back to true.
                    model.hasMorePages = false
                }
                list
            }
            2 -> {
                model.homeLoaderManager.setState(LoaderState.FinishLoading)
                Unit
            }
            else -> {
                // A p1 that is not a Throwable fails this cast with ClassCastException.
                model.handleError(p1 as Throwable)
                Unit
            }
        }
    }
}
