/*
 * Merges a new page of asset previews into the show-more grid. If the grid already has items, each
 * row whose first widget is one of four filter row kinds gets the new previews appended. The view
 * model's stored filter row of that kind is then updated in a viewModelScope coroutine, and the
 * row is replaced by the first row buildFilterRows makes from the combined list. Rows of any other
 * kind are left out of the result. With no existing items, rows are built from the new previews
 * alone. When filtering is enabled, a horizontal filter menu row is put in front of the result.
 */
package com.ixdezo.tv.ui.main.showmore

import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import app.contentgroup.ContentGroupButtonsData
import filterpreview.createCustomFilterPreview
import filterpreview.createPredefinedFilterPreview
import kotlinx.coroutines.launch
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

class ShowMoreItemsMerger(
    private val viewModel: ShowMoreAssetsViewModel,
    private val defaultFilter: ContentGroupButtonsData?,
) : (List<Any>) -> List<Any?> {
    override fun invoke(assetPreviews: List<Any>): List<Any?> {
        val newEmptyList = assetPreviews.filterIsInstance<ChannelBasePreview>()
        if (newEmptyList.isEmpty()) {
        }
        // The existing rows are a copy of the grid state taken at call time, so a later change to
        // the state does not alter this loop.
        val updatedRows = viewModel.gridState.value.items.toList()
        val filterItems = if (updatedRows.isNotEmpty()) {
            val newItems = mutableListOf<Any?>()
            updatedRows.forEach { row ->
                when (val filterRow = row.widgetPreviews.firstOrNull()) {
                    is FilterRowBasePreview.FilterChannelRowPreview -> {
                        // Existing items come first and new previews after them. For example, [a,
                        // b] plus [c] gives [a, b, c].
                        val rows = filterRow.items.toMutableList().apply { addAll(assetPreviews) }
                        // The stored filter row is updated later, in the coroutine. The row
                        // returned here is built at once from the same combined list.
                        viewModel.viewModelScope.launch {
                            updateOldFilterChannel(viewModel, rows)
                        }
                        // firstOrNull adds null when buildFilterRows returns nothing, which the
                        // List<Any?> result allows. Whether predefined quick filters exist is
                        // decided here from filterCallback only.
                        newItems.add(
                            ShowMoreAssetsViewModel.buildFilterRows(
                                rows,
                                viewModel.filterCallback?.predefinedQuickFilters?.isNotEmpty() == true,
                            ).firstOrNull(),
                        )
                    }

                    is FilterRowBasePreview.FilterVodRowPreview -> {
                        val rows = filterRow.items.toMutableList().apply { addAll(assetPreviews) }
                        viewModel.viewModelScope.launch {
                            updateOldFilterVod(viewModel, rows)
                        }
                        newItems.add(
                            ShowMoreAssetsViewModel.buildFilterRows(
                                rows,
                                viewModel.filterCallback?.predefinedQuickFilters?.isNotEmpty() == true,
                            ).firstOrNull(),
                        )
                    }

                    is FilterRowBasePreview.FilterVodPopularRowPreview -> {
                        val rows = filterRow.items.toMutableList().apply { addAll(assetPreviews) }
                        viewModel.viewModelScope.launch {
                            updateOldFilterVodPopular(viewModel, rows)
                        }
                        newItems.add(
                            ShowMoreAssetsViewModel.buildFilterRows(
                                rows,
                                viewModel.filterCallback?.predefinedQuickFilters?.isNotEmpty() == true,
                            ).firstOrNull(),
                        )
                    }

                    is FilterRowBasePreview.FilterEventRowPreview -> {
                        val existedItems = filterRow.items
                        // Event rows take only the live-or-record previews from the page. Any
                        // other preview types in the page are not added to this row.
                        val liveOrRecordItems =
                            assetPreviews.filterIsInstance<SportEventBasePreview.EventLiveOrRecordPreview>()
                        val rows = existedItems.toMutableList().apply { addAll(liveOrRecordItems) }
                        viewModel.viewModelScope.launch {
                            updateOldFilterEvent(viewModel, rows)
                        }
                        newItems.add(
                            ShowMoreAssetsViewModel.buildFilterRows(
                                rows,
                                viewModel.filterCallback?.predefinedQuickFilters?.isNotEmpty() == true,
                            ).firstOrNull(),
                        )
                    }

                    else -> {}
                }
            }
            // The result holds one entry per matching filter row, in the order of the existing
            // rows.
            newItems
        } else {
            // Here defaultFilter is used when it is non-null, and filterCallback only when it is
            // null.
            val hasPredefinedQuickFilters =
                (defaultFilter ?: viewModel.filterCallback)?.predefinedQuickFilters?.isNotEmpty() == true
            // Unlike the branch above, every row buildFilterRows returns is kept, not just the
            // first.
            ShowMoreAssetsViewModel.buildFilterRows(
                assetPreviews,
                hasPredefinedQuickFilters,
            )
        }
        if (viewModel.filterEnabled) {
            val rowsWithMenu = mutableListOf<Any?>()
            val resourceProvider = viewModel.resourceProvider
            val filterPreviews = mutableListOf<Any>()
            // When filterEnabled is true, defaultFilter must be non-null. The !! throws otherwise.
            val filter = defaultFilter!!
            // The custom filter chip, when shown, comes before the predefined ones. For example,
            // showCustomFilter with predefined [P, Q] and Q selected gives [custom, P unselected,
            // Q selected].
            if (filter.showCustomFilter) {
                filterPreviews.add(createCustomFilterPreview(filter.customFilter, resourceProvider))
            }
            for (predefined in filter.predefinedQuickFilters) {
                filterPreviews.add(
                    createPredefinedFilterPreview(predefined, filter.selectedFilter == predefined, resourceProvider),
                )
            }
            val widgetPreviews = listOf(HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(filterPreviews, true))
            // The menu row is inserted at index 0 of an empty list, so the result is the menu row
            // followed by all filter rows, one more entry than filterItems.
            rowsWithMenu.add(0, GridBaseRowPreview.HorizontalMenuRowPreview(widgetPreviews))
            rowsWithMenu.addAll(filterItems)
            return rowsWithMenu
        }
        return filterItems
    }
}
