/*
 * Binds the asset-info grid row: the preview's AssetInfoItemPreview items are shown in a
 * horizontal recycler whose adapter is cached in gridRowContract.adapters under one id. The
 * adapter is built on the first bind for a contract, from the first AssetInfoWidget and the grid's
 * listeners, and every later bind reuses it. setupRowRecycler then lays the recycler out and
 * submits the list as its last step, and the row's border frame becomes its focus frame.
 */
package app.browser

import androidx.recyclerview.widget.RecyclerView
import app.binding.AssetInfoRowBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import app.dispatch4.DispatchingLambda
import app.grid.fragments.AbstractGridFragment
import app.tv.binding.SecondaryCardHolder
import app.ui.keys2.KeyEventListener
import app.preview2.PreviewViewFactory
import rows.PromoRow as AssetInfoWidget
import app.adapters.AssetInfoAdapter

class AssetInfoRowBinder(
    preview: PreviewViewFactory
) : BaseRowBinder(preview) {

    override fun canShowPreview(item: WidgetPreview): Boolean {
        return item is GridBaseRowPreview.AssetInfoRowPreview<*>
    }

    override fun bind(item: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        val myItem = item as GridBaseRowPreview.AssetInfoRowPreview<*>
        val myHolder = holder as SecondaryCardHolder

        super.bind(myItem, myHolder, position)

        val list = myItem.items().filterIsInstance<AssetInfoItemPreview>()

        // first() throws if the contract holds no AssetInfoWidget.
        val assetInfoWidget =
            gridRowContract.widgets.filterIsInstance<AssetInfoWidget>().first()

        // An entry of another type under this id becomes null through the as? cast, and the id is
        // then logged below.
        val adapter = (gridRowContract.adapters[ASSET_INFO_ADAPTER_ID] ?: run {
            // The focus and click listeners are cast to a non-null AbstractGridFragment, so both
            // must be one when the adapter is first built.
            AssetInfoAdapter(
                assetInfoWidget,
                gridRowContract.gridWidgetContract.keyEventListener as KeyEventListener?,
                gridRowContract.gridWidgetContract.itemFocusListener as AbstractGridFragment<*>,
                gridRowContract.gridWidgetContract.itemClickListener as AbstractGridFragment<*>,
            ).also { calculatedAdapter ->
                gridRowContract.adapters[ASSET_INFO_ADAPTER_ID] = calculatedAdapter
            }
        }) as? AssetInfoAdapter

        adapter?.let {
            // A holder without an AssetInfoRowBinding returns from bind here, so nothing is
            // logged.
            val binding = myHolder.binding as AssetInfoRowBinding? ?: return
            val dimension = binding.recycler.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
            binding.recycler.itemAnimator = null
            // With listSize 0 and no shouldLoadMore, 0 > 10 is false, so no wrap-around focus rule
            // is added; the dimension widens the start padding and sets the edge decoration.
            setupRowRecycler(
                binding.recycler,
                it,
                position,
                0,
                dimension,
                afterAction = { it.submitList(list) }
            )
            gridRowContract.setFocusFrame(position, binding.border.frame)
        } ?: logNullAdapter(ASSET_INFO_ADAPTER_ID)
    }

    companion object {
        private const val ASSET_INFO_ADAPTER_ID = "AssetInfoAdapterId"
    }
}
