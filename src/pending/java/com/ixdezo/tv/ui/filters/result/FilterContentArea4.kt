package com.ixdezo.tv.ui.filters.result

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

/**
 * Appends a new page to the first item of row 1, which must be a FilterVodRowPreview. The list is
 * changed in place and the merged list is emitted.
 */
suspend fun FilterResultViewModel.filterContentArea4(
    it: ArrayList<GridBaseRowPreview<*>>,
    items: List<Any>?,
    originalViewModel: FilterResultViewModel
) {
    runCatching {
        val prevFilter = (it[1].items().first() as FilterRowBasePreview.FilterVodRowPreview).vods
        val newFilter: MutableList<Any> = prevFilter.toMutableList()
        newFilter.addAll(items!!)
        val itemPreview = it[1]
        (itemPreview.items().first() as FilterRowBasePreview.FilterVodRowPreview).vods = newFilter
        it[1] = itemPreview
        originalViewModel.filterEvents.emit(newFilter)
    }.onFailure { originalViewModel.filterApplied.emit(true) }
}
