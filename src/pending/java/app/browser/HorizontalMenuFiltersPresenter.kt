/*
 * Binds a horizontal-menu row in a ChipCardHolder by the same steps as
 * HorizontalMenuAreasPresenter, but its canShowPreview claims only rows whose first menu item is
 * the filters variant. bind reads the first HorizontalMenuRowPreview item. For the areas or
 * filters variant, it reuses the adapter stored in gridRowContract.adapters under a fixed key, or
 * builds one through AdapterFactory and stores it. The matching adapter type goes to
 * setupRowRecycler with listSize 0, the border start padding and an afterAction built from the
 * adapter and menu preview; a mismatched type is logged by key.
 */
package app.browser

import app.adapters.AreasAdapter
import app.adapters.FiltersAdapter
import app.binding.FastScrollLinearLayoutAltBinding
import app.formatting.getDimension2
import app.preview2.PreviewViewFactory
import app.tv.binding.ChipCardHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import androidx.recyclerview.widget.RecyclerView
import garmenix.AdapterFactory
import rows.RecentRow

class HorizontalMenuFiltersPresenter(
    gridPreviewViewFactory: PreviewViewFactory,
) : BaseRowBinder(gridPreviewViewFactory) {
    override fun bind(
        contractPreview: WidgetPreview,
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val rowPreview = contractPreview as GridBaseRowPreview.HorizontalMenuRowPreview<*>
        val buttonHolder = holder as ChipCardHolder
        // super.bind gets the original preview. The casts above throw ClassCastException for any
        // other preview or holder type.
        super.bind(contractPreview, buttonHolder, position)

        // Other menu variants reach else and end the bind after super.bind, and a row with no menu
        // item makes first() throw.
        when (val currentRowPreview = rowPreview.items().filterIsInstance<HorizontalMenuRowPreview>().first()) {
            is HorizontalMenuRowPreview.HorizontalMenuAreasPreview -> {
                val orientation = buttonHolder.holderPosition()
                val recentRow = gridRowContract.widgets.filterIsInstance<RecentRow>().first()
                (buttonHolder.binding as FastScrollLinearLayoutAltBinding?)?.let { rowBinding ->
                    val rv = rowBinding.recyclerView
                    // The adapter is created only when the key has no entry, and the key matches
                    // the one HorizontalMenuAreasPresenter uses. An adapter of another type stored
                    // there is logged rather than attached.
                    val adapter2 = gridRowContract.adapters["HorizontalMenuInfinityAdapterId"]
                        ?: AdapterFactory.createAreasAdapter(
                            recentRow,
                            gridRowContract.gridWidgetContract,
                        ).also {
                            gridRowContract.adapters["HorizontalMenuInfinityAdapterId"] = it
                        }

                    when (adapter2) {
                        is AreasAdapter -> setupRowRecycler(
                            rowRecycler = rv,
                            adapter = adapter2,
                            rowPosition = orientation,
                            listSize = 0,
                            additionalStartPadding = rv.getDimension2(
                                R.dimen.grid_item_margin_start_until_border,
                            ),
                            afterAction = SeasonListRowPreviewCreator(
                                adapter = adapter2,
                                areasRow = currentRowPreview,
                            ),
                        )

                        else -> logNullAdapter("HorizontalMenuInfinityAdapterId")
                    }
                }
            }

            is HorizontalMenuRowPreview.HorizontalMenuFiltersPreview -> {
                // The holder's holderPosition() becomes the rowPosition for setup, and the
                // RecentRow lookup below throws if the grid has none.
                val orientation = buttonHolder.holderPosition()
                val recentRow = gridRowContract.widgets.filterIsInstance<RecentRow>().first()
                // This lookup runs before the binding null check, so the filters adapter is stored
                // even when no recycler is set up.
                val adapter2 = gridRowContract.adapters["HorizontalMenuFiltersAdapterId"]
                    ?: AdapterFactory.createFiltersAdapter(
                        recentRow,
                        gridRowContract.gridWidgetContract,
                    ).also {
                        gridRowContract.adapters["HorizontalMenuFiltersAdapterId"] = it
                    }

                // Only a FiltersAdapter under the key reaches the recycler, and any other stored
                // type is logged.
                when (adapter2) {
                    is FiltersAdapter -> (buttonHolder.binding as FastScrollLinearLayoutAltBinding?)?.let { rowBinding ->
                        val rv = rowBinding.recyclerView
                        setupRowRecycler(
                            rowRecycler = rv,
                            adapter = adapter2,
                            rowPosition = orientation,
                            listSize = 0,
                            additionalStartPadding = rv.getDimension2(
                                R.dimen.grid_item_margin_start_until_border,
                            ),
                            afterAction = PromotionBannersRowPreviewCreator(
                                adapter = adapter2,
                                filtersRow = currentRowPreview,
                            ),
                        )
                    }

                    else -> logNullAdapter("HorizontalMenuFiltersAdapterId")
                }
            }

            else -> Unit
        }
    }

    /**
     * The && keeps first() from running on other preview types, but on a menu row without menu
     * items it throws NoSuchElementException.
     */
    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is GridBaseRowPreview.HorizontalMenuRowPreview<*> &&
            preview.items().filterIsInstance<HorizontalMenuRowPreview>().first() is HorizontalMenuRowPreview.HorizontalMenuFiltersPreview
    }
}
