/*
 * Turns a list of parcelable filter results into grid rows for the filter results screen. It
 * copies the view model's current rows, puts a newly built filters menu at index 0 and a row
 * wrapping the results at index 1, and returns the input list with those rows as a Pair. Rows
 * after index 1 are kept as they were.
 */
package com.ixdezo.tv.ui.filters.result

import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import app.filters.FilterButtonsData as FilterParams
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

class FilterResultPreviewMapper(
    private val viewModel: FilterResultViewModel,
    private val filterParams: FilterParams
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // A non-list input throws ClassCastException; the element type is not checked.
        val filterListTransferred =
            obj as List<Parcelable>

        // The copy leaves the current grid state untouched until someone publishes the result.
        val listRowPreview = viewModel.gridState.value.rows.toMutableList()

        // The first row always holds the filters menu
        if (listRowPreview.isEmpty()) {
            listRowPreview.add(
                GridBaseRowPreview.HorizontalMenuRowPreview(
                    listOf(
                        HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(
                            viewModel.createFilterButtons(filterParams) as List<HorizontalMenuPreview.ContentPreview>,
                            true
                        )
                    )
                )
            )
        } else {
            // Row 0 is overwritten whatever its type, so the menu is rebuilt from filterParams on
            // every call.
            listRowPreview[0] =
                GridBaseRowPreview.HorizontalMenuRowPreview(
                    listOf(
                        HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(
                            viewModel.createFilterButtons(filterParams) as List<HorizontalMenuPreview.ContentPreview>,
                            true
                        )
                    )
                )
        }

        // Example: with only the menu row (size 1) the result row is appended; with three rows,
        // index 1 is replaced and row 2 stays.
        if (listRowPreview.size <= 1) {
            listRowPreview.add(
                GridBaseRowPreview.FilterRowPreview(
                    listOf(FilterRowBasePreview.FilterVodRowPreview(filterListTransferred)),
                    FilterRowBasePreview.FilterVodRowPreview::class.simpleName ?: ""
                )
            )
        } else {
            listRowPreview[1] = GridBaseRowPreview.FilterRowPreview(
                listOf(FilterRowBasePreview.FilterVodRowPreview(filterListTransferred)),
                FilterRowBasePreview.FilterVodRowPreview::class.simpleName ?: ""
            )
        }

        return Pair(filterListTransferred, listRowPreview)
    }
}
