package app.filters

import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.ixdezo.android.domain.model.filter.QuickFilter
import tv.oneplusone.core.model.filter.Sorting

/**
 * Data class for the content adapter.
 */
data class FilterContentAdapterData(
    val sourcePoint: SourcePoint,
    val selectedVariantIds: List<String>,
    val quickFilter: QuickFilter.Predefined?,
    val sorting: Sorting?
)
