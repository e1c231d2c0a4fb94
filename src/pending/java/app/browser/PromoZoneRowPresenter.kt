/*
 * Binds the promo-zone row: it collects every PromoZonePreview item and reuses or creates the
 * PromoZoneAdapter cached in gridRowContract.adapters under one fixed key. It then configures the
 * holder's recycler with grid position and focus listeners, attaches the adapter and submits the
 * items. A missing or mismatched adapter is only logged.
 */
package app.browser

import app.adapters.PromoZoneAdapter
import app.view2.ViewHolderFactory
import app.preview2.PreviewViewFactory
import app.tv.binding.ButtonCardHolder
import androidx.recyclerview.widget.RecyclerView
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromoZonePreview
import rows.PromoZoneWidget

class PromoZoneRowPresenter(
    gridPreviewViewFactory: PreviewViewFactory,
) : BaseRowBinder(gridPreviewViewFactory) {
    override fun bind(
        contractPreview: WidgetPreview,
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val rowPreview = contractPreview as GridBaseRowPreview.PromoZoneRowPreview<*>
        val buttonHolder = holder as ButtonCardHolder
        super.bind(contractPreview, buttonHolder, position)
        // All PromoZonePreview items are kept, not just the first, and an empty list is submitted
        // as it is.
        val currentRowPreview = rowPreview.items().filterIsInstance<PromoZonePreview>()
        // first() throws when the grid has no PromoZoneWidget, even on rebinds that reuse the
        // cached adapter, since it runs before the lookup.
        val promoZoneWidget = gridRowContract.widgets.filterIsInstance<PromoZoneWidget>().first()
        val adapter = (gridRowContract.adapters["PromozoneItemId"] ?: run {
            PromoZoneAdapter(
                promoZoneWidget = promoZoneWidget,
                itemClickListener = gridRowContract.gridWidgetContract.itemClickListener,
                itemFocusListener = gridRowContract.gridWidgetContract.itemFocusListener,
            ).also {
                gridRowContract.adapters["PromozoneItemId"] = it
            }
        }) as? PromoZoneAdapter
        if (adapter != null) {
            buttonHolder.binding?.let { rowBinding ->
                val rv = rowBinding.recyclerView.apply {
                    this.gridPosition = position
                    focusablePositionChangedListener = gridRowContract.focusablePositionChangedListener
                    outsideFocusSearchListener = ViewHolderFactory(gridRowContract::onOutsideFocusSearch)
                    // A fixed size lets RecyclerView skip re-measuring itself when the adapter's
                    // contents change.
                    setHasFixedSize(true)
                }

                rv.adapter = adapter
                adapter.apply {
                    // PREVENT stops RecyclerView from restoring saved layout state into this
                    // adapter. The adapter is attached before the list is submitted.
                    stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                    submitList(currentRowPreview)
                }
            }
        } else {
            logNullAdapter("PromozoneItemId")
        }
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is GridBaseRowPreview.PromoZoneRowPreview<*>
    }
}
