package app.filters

import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.QuickFilter
import tv.oneplusone.core.model.filter.Sorting

/**
 * Data class for the filter buttons.
 */
data class FilterButtonsData(
    val filterList: List<Filter>?,
    val sorting: Sorting?,
    val predefinedQuickFilters: List<QuickFilter.Predefined>,
    val selectedPredefinedQuickFilter: QuickFilter.Predefined?
)
