/*
 * Holds the sorting button state and the predefined quick filters for a content group, including
 * the current selection of each.
 */
package app.contentgroup

import com.ixdezo.android.domain.model.filter.QuickFilter
import tv.oneplusone.core.model.filter.Sorting

data class ContentGroupButtonsData(
    val showSortingButton: Boolean,
    val sorting: Sorting?,
    val predefinedQuickFilters: List<QuickFilter.Predefined>,
    val selectedPredefinedQuickFilter: QuickFilter.Predefined?
)
