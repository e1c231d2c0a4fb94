/*
 * Runs after VOD previews load and returns the list unchanged. When the filter cache reports an
 * empty first page, it removes the selected predefined quick filter from both the button data and
 * the content data. filterApplied decides whether the content area is filtered again or the
 * cleared data is only stored.
 */
package app.filters

import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.ui.filters.result.FilterResultViewModel
import tv.oneplusone.core.model.filter.Sorting

/**
 * Callback for loaded VOD previews; clears the selected quick filter when the filter cache
 * accepts the request.
 */
class FilterResultUpdater(
    val model: FilterResultViewModel,
    val page: Int,
    val list: List<String>?,
    val predefined: QuickFilter.Predefined?,
    val sorting: Sorting?,
    val searchQuery: String,
    val filterApplied: Boolean?
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val vodPreviews = p1 as List<*>

        // The number of previews is passed as the size, so only page 0 with an empty list enters
        // this branch.
        if (model.filterCache.cacheFilters(page, vodPreviews.size, list, predefined, sorting, searchQuery)) {
            // Both null and false take the else branch.
            if (filterApplied == true) {
                // If buttonsData is null, nothing changes, including contentData.
                model.buttonsData?.let { oldButtons ->
                    val newButtons = oldButtons.copy(selectedPredefinedQuickFilter = null)
                    model.filterContentArea(
                        contentData = model.contentData?.copy(quickFilter = null),
                        buttonsData = newButtons,
                        needResetCache = false
                    )
                }
            } else {
                model.buttonsData?.let { oldButtons ->
                    val newButtons = oldButtons.copy(selectedPredefinedQuickFilter = null)
                    // A null contentData stays null.
                    model.contentData = model.contentData?.copy(quickFilter = null)
                    model.buttonsData = newButtons
                }
            }
        }
        return vodPreviews
    }
}
