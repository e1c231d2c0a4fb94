/*
 * Binds a horizontal-menu row held in a ChipCardHolder. After super.bind it takes the first
 * HorizontalMenuRowPreview item and, by its variant, fetches or creates an AreasAdapter or a
 * FiltersAdapter cached in gridRowContract.adapters under a fixed key. The adapter then goes to
 * setupRowRecycler on the holder's recycler, together with an afterAction built from the adapter
 * and the menu preview. bind handles both variants, but canShowPreview matches only rows whose
 * first menu item is the areas variant.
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

class HorizontalMenuAreasPresenter(
    gridPreviewViewFactory: PreviewViewFactory,
) : BaseRowBinder(gridPreviewViewFactory) {
    override fun bind(
        contractPreview: WidgetPreview,
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val rowPreview = contractPreview as GridBaseRowPreview.HorizontalMenuRowPreview<*>
        val buttonHolder = holder as ChipCardHolder
        super.bind(contractPreview, buttonHolder, position)

        // first() throws NoSuchElementException when the row holds no HorizontalMenuRowPreview.
        // Any variant other than areas or filters falls to else and binds nothing past super.bind.
        when (val currentRowPreview = rowPreview.items().filterIsInstance<HorizontalMenuRowPreview>().first()) {
            is HorizontalMenuRowPreview.HorizontalMenuAreasPreview -> {
                // The holder's holderPosition(), not the bind position, is what setupRowRecycler
                // receives as rowPosition.
                val orientation = buttonHolder.holderPosition()
                // first() throws when the grid has no RecentRow, which the adapter factory
                // receives.
                val recentRow = gridRowContract.widgets.filterIsInstance<RecentRow>().first()
                (buttonHolder.binding as FastScrollLinearLayoutAltBinding?)?.let { rowBinding ->
                    val rv = rowBinding.recyclerView
                    // With a fixed key, one areas adapter serves every bind, and
                    // HorizontalMenuFiltersPresenter reads and writes the same key. This lookup
                    // sits inside the binding let, so a null binding skips it and creates nothing.
                    val adapter = gridRowContract.adapters["HorizontalMenuInfinityAdapterId"]
                        ?: AdapterFactory.createAreasAdapter(
                            recentRow,
                            gridRowContract.gridWidgetContract,
                        ).also {
                            gridRowContract.adapters["HorizontalMenuInfinityAdapterId"] = it
                        }
                    // Anything other than an AreasAdapter stored under the key is only logged, and
                    // listSize is passed as 0 rather than a count.
                    when (adapter) {
                        is AreasAdapter -> setupRowRecycler(
                            rowRecycler = rv,
                            adapter = adapter,
                            rowPosition = orientation,
                            listSize = 0,
                            additionalStartPadding = rv.getDimension2(
                                R.dimen.grid_item_margin_start_until_border,
                            ),
                            afterAction = SeasonListRowPreviewCreator(
                                adapter = adapter,
                                areasRow = currentRowPreview,
                            ),
                        )

                        else -> logNullAdapter("HorizontalMenuInfinityAdapterId")
                    }
                }
            }

            is HorizontalMenuRowPreview.HorizontalMenuFiltersPreview -> {
                val orientation = buttonHolder.holderPosition()
                val recentRow = gridRowContract.widgets.filterIsInstance<RecentRow>().first()
                // Unlike in the areas branch, the filters adapter is fetched or created before the
                // binding is checked. It is therefore cached even when the binding is null and the
                // recycler setup is skipped.
                val adapter = gridRowContract.adapters["HorizontalMenuFiltersAdapterId"]
                    ?: AdapterFactory.createFiltersAdapter(
                        recentRow,
                        gridRowContract.gridWidgetContract,
                    ).also {
                        gridRowContract.adapters["HorizontalMenuFiltersAdapterId"] = it
                    }

                when (adapter) {
                    is FiltersAdapter -> (buttonHolder.binding as FastScrollLinearLayoutAltBinding?)?.let { rowBinding ->
                        val rv = rowBinding.recyclerView
                        setupRowRecycler(
                            rowRecycler = rv,
                            adapter = adapter,
                            rowPosition = orientation,
                            listSize = 0,
                            additionalStartPadding = rv.getDimension2(
                                R.dimen.grid_item_margin_start_until_border,
                            ),
                            afterAction = PromotionBannersRowPreviewCreator(
                                adapter = adapter,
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
     * The && lets first() run only on HorizontalMenuRowPreview rows, and it throws if such a row
     * has no HorizontalMenuRowPreview item.
     */
    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is GridBaseRowPreview.HorizontalMenuRowPreview<*> &&
            preview.items().filterIsInstance<HorizontalMenuRowPreview>().first() is HorizontalMenuRowPreview.HorizontalMenuAreasPreview
    }
}
