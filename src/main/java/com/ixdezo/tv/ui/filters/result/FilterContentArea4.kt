/*
 * Appends a newly loaded page of assets to the asset list of the vod row at index 1, then emits
 * the combined list on filterEvents. Any failure emits true on filterApplied instead.
 */
package com.ixdezo.tv.ui.filters.result

import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

suspend fun FilterResultViewModel.filterContentArea4(
    it: ArrayList<GridBaseRowPreview<*>>,
    items: List<Any>?,
    originalViewModel: FilterResultViewModel
) {
    runCatching {
        // Throws, and so reports failure, if there is no row at index 1 or its first item is not a
        // FilterVodRowPreview.
        val prevFilter = (it[1].items().first() as FilterRowBasePreview.FilterVodRowPreview).listAssets
        val newFilter: MutableList<Any> = prevFilter.toMutableList()
        newFilter.addAll(items!!)
        val itemPreview = it[1]
        (itemPreview.items().first() as FilterRowBasePreview.FilterVodRowPreview).listAssets = newFilter as List<Parcelable>
        it[1] = itemPreview
        originalViewModel.filterEvents.emit(newFilter)
    }.onFailure { originalViewModel.filterApplied.emit(true) }
}
