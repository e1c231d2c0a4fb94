/*
 * Binds a popular VOD content-group row in the same sequence as the event row binder. It picks the
 * first ContentGroupContractPreview and finds the SeriesRow. It then obtains or creates a
 * ContentGroupAdapter cached by contentGroupId and attaches it with spacing and a bottom-edge
 * callback. Finally it binds the click view and focus frame. Adapter creation is delegated to
 * AdapterFactory with a ContentGroupClickHandler built around the current binding.
 */
package app.browser

import app.adapters.ContentGroupAdapter
import click.ContentGroupClickHandler
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupPopularVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import app.binding.ContentRowHolder2
import decoration.SpacingDecoration
import app.formatting.getDimension2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as p1
import garmenix.AdapterFactory
import app.preview2.PreviewViewFactory
import app.tv.binding.GridCardHolder as PopularVodRowViewHolder
import rows.SeriesRow
import transitions.setRowTransitionName

class PopularVodRowBinder(previewViewFactory: PreviewViewFactory) : BaseRowBinder(previewViewFactory) {
    override fun canShowPreview(data: WidgetPreview): Boolean =
        data is GridBaseRowPreview.ContentGroupRowPreview<*> && data.contentGroupViewType == ContentGroupPopularVodRowPreview::class.simpleName

    override fun bind(data: WidgetPreview, holder: p1, position: Int) {
        val requireData = data as GridBaseRowPreview<*>
        val requireHolder = holder as PopularVodRowViewHolder
        super.bind(requireData, requireHolder, position)
        val allItemPreviews = requireData.items()
        // first() throws NoSuchElementException when no ContentGroupContractPreview is present,
        // and SeriesRow below is looked up the same way.
        val contentGroupContractPreview = allItemPreviews
            .filterIsInstance<ContentGroupContractPreview>()
            .first()
        val rows = gridRowContract.widgets

        val row = rows.filterIsInstance<SeriesRow>().first()
        // This return comes before the adapter lookup, so nothing is cached for this group when
        // the binding is null.
        val binding = requireHolder.binding as ContentRowHolder2? ?: return
        val rowContainerLayout = binding.rowHeader.frame
        val rowRecyclerView = binding.recyclerView

        // The click handler captures the binding of the holder bound when the adapter is first
        // created. Later binds of the same contentGroupId reuse that adapter and handler
        // unchanged.
        val cachedAdapter = gridRowContract.adapters
            .getOrPut(contentGroupContractPreview.contentGroupId) {
                AdapterFactory.createContentGroupAdapter(
                    row = row,
                    gridWidgetContract = gridRowContract.gridWidgetContract,
                    contentGroupId = contentGroupContractPreview.contentGroupId,
                    callback = ContentGroupClickHandler(binding, 7)
                )
            }


        // If an adapter of a different type is already stored under this id, the cast gives null
        // and the else branch logs the id.
        val adapter = cachedAdapter as? ContentGroupAdapter
        if (adapter != null) {

            setRowTransitionName(adapter, rowContainerLayout)
            val marginStart =
                rowRecyclerView.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
            // widgetsSize counts the preview's items. In the callback, position is the third
            // callback argument, not the row position, and it is passed on to
            // onScrollReachBottomEdge with this binding, preview and adapter.
            attachRow(
                recycler = rowRecyclerView,
                adapter = adapter,
                position = position,
                widgetsSize = contentGroupContractPreview.items.size,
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

            // The header frame is registered as the focus frame for this row position.
            gridRowContract.setFocusFrame(
                position = position,
                focusFrame = rowContainerLayout
            )
        } else {
            logNullAdapter(contentGroupContractPreview.contentGroupId)
        }
    }
}
