/*
 * Keeps the home grid's focus state in step with row insertions and removals, with count choosing
 * the active path: 0 handles inserts, 1 handles removals, and any other value ignores both. When
 * at least one item is inserted, it passes itself to E on the fragment's preview creator and then
 * runs onItemRangeInsertedAsync on the main thread. When a row is removed, it returns early for
 * promo banner or security mode rows that the view model still reports. Otherwise it moves saved
 * holder state, inner list grid positions and the row index map up by one past the removed row,
 * updates the focus listener and scrolls back to the focused item.
 */
package com.ixdezo.tv.ui.main.grid.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.browser.PromoBannerRowBinder
import app.browser.SecurityModeRowBinder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import creators.CastAndCrewRowPreviewCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tvplatform.ViewUtils

class GridDataObserver(
    val fragment: AbstractHomeGridFragment<*>,
    val count: Int,
) : RecyclerView.AdapterDataObserver() {

    @Override
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (count) {
            0 -> {
                if (itemCount > 0) {
                    fragment.myVideoEmptyRowPreviewCreator.E(this)
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        onItemRangeInsertedAsync(fragment)
                    }
                }
            }
            else -> {}
        }
    }

    @Override
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        when (count) {
            1 -> {
                /**
                    handle case when you have more than one row with focusable items on the same row,
                    we should recalculate focused position - relative (row) and absolute (row item)
                 **/
                val myVideoEmptyRowPreviewCreator = fragment.myVideoEmptyRowPreviewCreator
                // Nothing to remap when no rows remain. After the last row is removed no row is left
                // at its position, so there is no binder to check.
                if (myVideoEmptyRowPreviewCreator.listState.items.isEmpty()) return
                val previewCreatorAdapter = myVideoEmptyRowPreviewCreator.widgetAdapter()
                // getOrNull returns null when positionStart is past the end of the list; the
                // binder is then null and the remapping goes ahead.
                val mapping = myVideoEmptyRowPreviewCreator.listState.items.getOrNull(positionStart) as WidgetPreview?
                val binder = mapping?.let { previewCreatorAdapter.findBinder(it) }

                val lastCreator = when (binder) {
                    is PromoBannerRowBinder -> fragment.viewModel.findPromotionBannersRow()
                    is SecurityModeRowBinder -> {
                        fragment.viewModel.gridState.value.rows
                            .withIndex()
                            .find { it.value is GridBaseRowPreview.SecurityModeRow<*> }
                    }
                    else -> null
                }
                // A promo banner row or security mode row still found in the view model stops all
                // remapping here.
                if (lastCreator != null) return

                // This is read before the maps are rewritten, so the focus listener and the final
                // view lookup use the row and column saved before the removal.
                val lastFocusedPosition = fragment.viewModel.rowIndexHolder().readCurrent()
                val castAndCrewRowPreviewCreator = myVideoEmptyRowPreviewCreator.widgetAdapter()

                // The attached holder map and the row state map are each passed to removeKeys with
                // the removed position.
                CastAndCrewRowPreviewCreator.removeKeys(castAndCrewRowPreviewCreator.attachedHolders, positionStart)
                CastAndCrewRowPreviewCreator.removeKeys(castAndCrewRowPreviewCreator.rowStates, positionStart)

                /**
                Update binder focus preview - update focused item position. */
                fragment.gridRecycler?.gridFocusPositionChangeListener
                    ?.accept(lastFocusedPosition.first, lastFocusedPosition.second)

                // Each attached row's inner list, found by the "focusedContainer" tag, stores its
                // own grid position, so lists below the removed row must drop by one to match the
                // adapter.
                myVideoEmptyRowPreviewCreator.widgetAdapter().attachedHolders.forEach { entry ->
                    val itemView = entry.value.itemView
                    itemView.findViewWithTag<View>("focusedContainer").let { horizontalAdapter ->
                        if (horizontalAdapter is FastScrollHorizontalRecyclerView) {
                            // Example: removing row 2 changes an inner list at grid position 5 to
                            // 4, while lists at 1 or 2 keep their values.
                            if (horizontalAdapter.gridPosition > positionStart) {
                                horizontalAdapter.gridPosition -= 1
                            }
                        }
                    }
                }

                // Rows below the removed one move up by one position
                val updatedMap = LinkedHashMap<Int, Int>()
                // Example: removing row 2 turns {1→0, 3→4} into {1→0, 2→4}. A saved entry for row
                // 2 itself is dropped.
                for ((row, column) in fragment.viewModel.rowIndexHolder().entries as Map<Int, Int>) {
                    if (row > positionStart) {
                        updatedMap[row - 1] = column
                    } else if (row < positionStart) {
                        updatedMap[row] = column
                    }
                }
                fragment.viewModel.rowIndexHolder().entries = updatedMap
                // The rescroll is launched only when findViewAtPosition returns a non-null view
                // for the saved row and column; removeRow then waits 500 ms before scrolling.
                fragment.gridRecycler?.let { recyclerView ->
                    ViewUtils.findViewAtPosition(recyclerView, lastFocusedPosition.first, lastFocusedPosition.second)
                        .second?.let {
                                fragment.lifecycleScope.launch(Dispatchers.Main) {
                                    fragment.removeRow()
                                }
                            }
                }
            }
            else -> {}
        }
    }
}
