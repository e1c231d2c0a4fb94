/*
 * Binds a content-group row of live or recorded events. It takes the first matching preview, looks
 * up or creates an EventLiveOrRecordAdapter keyed by that group's contentGroupId, and hands it to
 * attachRow together with spacing and a bottom-edge scroll callback. It then wires the row's click
 * view and registers the header frame as the row's focus frame with the grid contract. Unlike the
 * fixed-key binders, each content group keeps its own cached adapter.
 */
package app.browser

import callbacks.IndexedCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import decoration.SpacingDecoration
import app.formatting.getDimension2
import eventadapters.EventLiveOrRecordAdapter
import app.ui.binding4.EventRowViewHolderBinding
import ui.menu.ActionBarHolder as EventRowViewHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as p1
import oneplusone.ui.tv.galrevia.recycler.models.ContentGroupEventLiveOrRecordRowPreview
import app.preview2.PreviewViewFactory
import transitions.setRowTransitionName
import widget.list.ListWidget

class EventLiveOrRecordRowBinder(previewViewFactory: PreviewViewFactory) : BaseRowBinder(previewViewFactory) {
    /**
     * Matching is by the simple name of the preview class as a string, so contentGroupViewType
     * must equal that name exactly.
     */
    override fun canShowPreview(data: WidgetPreview): Boolean =
        data is GridBaseRowPreview.ContentGroupRowPreview<*> && data.contentGroupViewType == ContentGroupEventLiveOrRecordRowPreview::class.simpleName

    override fun bind(data: WidgetPreview, holder: p1, position: Int) {
        val requireData = data as GridBaseRowPreview<*>
        val requireHolder = holder as EventRowViewHolder
        super.bind(requireData, requireHolder, position)
        val allItemPreviews = requireData.items()
        // first() throws NoSuchElementException when no preview of that type is present, and the
        // ListWidget lookup below behaves the same way.
        val contentGroupContractPreview = allItemPreviews
            .filterIsInstance<ContentGroupEventLiveOrRecordRowPreview>()
            .first()
        val rows = gridRowContract.widgets

        val row = rows.filterIsInstance<ListWidget>().first()
        // This return comes before the adapter lookup, so a null binding leaves no cached adapter
        // behind.
        val binding = requireHolder.binding as EventRowViewHolderBinding? ?: return
        val rowContainerLayout = binding.rowHeader.frame
        val rowRecyclerView = binding.recyclerView
        // The factory runs only when the map has nothing under this contentGroupId. A null
        // isGalreVia is treated as false.
        val cachedAdapter = gridRowContract.adapters.getOrPut(contentGroupContractPreview.contentGroupId) {
            val gridWidgetContract = gridRowContract.gridWidgetContract
            EventLiveOrRecordAdapter(
                row,
                gridRowContract.widgetDelegate,
                gridWidgetContract.itemClickListener,
                gridWidgetContract.itemFocusListener,
                gridWidgetContract.isGalreVia ?: false,
                IndexedCallback(26),
                contentGroupContractPreview.contentGroupId,
            )
        }
        // If an adapter of another type is stored under the same id, the cast gives null and the
        // else branch logs it.
        val adapter = cachedAdapter as? EventLiveOrRecordAdapter
        if (adapter != null) {

            setRowTransitionName(adapter, rowContainerLayout)
            val marginStart =
                rowRecyclerView.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
            // widgetsSize is the number of listAssets in the preview. Inside the scroll callback,
            // position is the callback's third argument, which shadows the row position. It is
            // forwarded with the binding, preview and adapter to onScrollReachBottomEdge.
            attachRow(
                recycler = rowRecyclerView,
                adapter = adapter,
                position = position,
                widgetsSize = contentGroupContractPreview.listAssets.size,
                rowMarginStart = marginStart,
                decorator = SpacingDecoration(
                    rowRecyclerView.getDimension2(R.dimen.default_item_space).toInt(),
                    rowRecyclerView.getDimension2(R.dimen.decorator_space).toInt(),
                ),
                onScrollToBottomCallback = { _, _, position -> onScrollReachBottomEdge(binding, contentGroupContractPreview, adapter, position) }
            )

            bindClickListener(
                recyclerView = rowRecyclerView,
                recyclerContainer = binding.rowClickView,
                rowPosition = position
            )

            // The contract uses the header frame, not the recycler, as this row's focus frame.
            gridRowContract.setFocusFrame(
                position = position,
                focusFrame = rowContainerLayout
            )
        } else {
            logNullAdapter(contentGroupContractPreview.contentGroupId)
        }
    }
}
