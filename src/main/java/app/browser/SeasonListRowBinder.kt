/*
 * Binds the seasons grid row: the row's first SeasonRowPreview, or null, and a SeasonListAdapter
 * cached in gridRowContract.adapters under one id feed the seasonList recycler. The adapter's
 * focus, click and long-click listeners are set only when it is first created, so later binds keep
 * the ones taken then. After setupRowRecycler has attached the adapter, shared view pool and
 * scroll controller, it runs SeasonSelectionAction as its last step. The border frame is then
 * registered as the row's focus frame.
 */
package app.browser

import actions.SeasonSelectionAction
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeasonsRowBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import app.click.ItemDiffCallback
import app.grid.fragments.AbstractGridFragment
import app.tv.binding.ProgressCardHolder
import app.preview2.PreviewViewFactory
import rows.SearchRow as SeasonsItemWidget
import app.adapters.SeasonListAdapter

class SeasonListRowBinder(
    preview: PreviewViewFactory) : BaseRowBinder(preview) {

    override fun canShowPreview(item: WidgetPreview): Boolean {
        return item is GridBaseRowPreview.SeasonListRowPreview<*>
    }

    override fun bind(item: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        val myItem = item as GridBaseRowPreview.SeasonListRowPreview<*>
        val myHolder = holder as ProgressCardHolder

        super.bind(myItem, myHolder, position)

        // Null when the row has no season preview; it is passed on to SeasonSelectionAction as it
        // is.
        val season = myItem.items().filterIsInstance<SeasonRowPreview>().firstOrNull()

        val seasonsItemWidget =
            gridRowContract.widgets.filterIsInstance<SeasonsItemWidget>().first()

        val adapter = (gridRowContract.adapters[SEASON_ADAPTER_ID] ?: run {
            SeasonListAdapter(
                ItemDiffCallback(),
                seasonsItemWidget,
            ).also { calculatedAdapter ->
                calculatedAdapter.focusListener = gridRowContract.gridWidgetContract.itemFocusListener as AbstractGridFragment<*>?
                calculatedAdapter.itemClickListener = gridRowContract.gridWidgetContract.itemClickListener as AbstractGridFragment<*>?
                calculatedAdapter.extraListener = gridRowContract.gridWidgetContract.itemLongClickListener
                gridRowContract.adapters[SEASON_ADAPTER_ID] = calculatedAdapter
            }
        }) as? SeasonListAdapter

        // The binding is checked before the adapter, so a holder without a SeasonsRowBinding
        // returns without logging even when no adapter was found.
        val binding = myHolder.binding as SeasonsRowBinding? ?: return

        adapter?.let {
            setupRowRecycler(
                binding.seasonList,
                it,
                position,
                0,
                binding.seasonList.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border),
                afterAction = SeasonSelectionAction(binding, it, season)
            )

            gridRowContract.setFocusFrame(position, binding.border.frame)

        } ?: logNullAdapter(SEASON_ADAPTER_ID)
    }

    companion object {
        private const val SEASON_ADAPTER_ID = "SeasonAdapterId"
    }
}
