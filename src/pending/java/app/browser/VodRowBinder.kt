/*
 * Binds a VOD content-group row to its view holder and is picked when canShowPreview matches the
 * row's view type against the VOD preview class name. In bind, the base bind runs first. It then
 * takes the first content-group preview and the first SeriesRow widget, and gets or creates an
 * adapter cached per group id in gridRowContract.adapters, which other binders also use. It then
 * attaches the recycler with spacing and a load-more scroll callback. Finally, bindContentGroup
 * wires clicks and the focus frame for that group.
 */
package app.browser

import app.adapters.ContentGroupAdapter
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import app.binding.VodRowBinding
import decoration.SpacingDecoration
import app.formatting.getDimension2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as p1
import garmenix.AdapterFactory
import app.preview2.PreviewViewFactory
import rowholders.VodRowViewHolder
import rows.SeriesRow
import transitions.setRowTransitionName

class VodRowBinder(previewViewFactory: PreviewViewFactory) : BaseRowBinder(previewViewFactory) {
    /**
     * Accepts only content-group rows tagged with the VOD preview class name.
     */
    override fun canShowPreview(data: WidgetPreview): Boolean =
        data is GridBaseRowPreview.ContentGroupRowPreview<*> && data.contentGroupViewType == ContentGroupVodRowPreview::class.simpleName

    override fun bind(data: WidgetPreview, holder: p1, position: Int) {
        val requireData = data as GridBaseRowPreview<*>
        val requireHolder = holder as VodRowViewHolder
        super.bind(requireData, requireHolder, position)
        val allItemPreviews = requireData.items()
        // first() throws NoSuchElementException when the row holds no ContentGroupContractPreview.
        // Likewise, items.last() below throws if that preview's item list is empty.
        val contentGroupContractPreview = allItemPreviews
            .filterIsInstance<ContentGroupContractPreview>()
            .first()
        val rows = gridRowContract.widgets

        // This lookup runs on every bind, even when an adapter for this group is already cached,
        // so a missing SeriesRow throws before the cache is consulted.
        val row = rows.filterIsInstance<SeriesRow>().first()
        // -1 when the row ends with the onboarding item
        val itemsCountCorrection =
            if (contentGroupContractPreview.items.last() is ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview) -1 else 0
        // Cached per content group id; a non-ContentGroupAdapter entry under that id yields null
        // and the row is only logged.
        val adapter = gridRowContract.adapters
            .getOrPut(contentGroupContractPreview.contentGroupId) {
                // Runs only on a cache miss for this group id. Unlike the popular VOD binder, no
                // click callback is passed to the factory.
                AdapterFactory.createContentGroupAdapter(
                    row = row,
                    gridWidgetContract = gridRowContract.gridWidgetContract,
                    contentGroupId = contentGroupContractPreview.contentGroupId
                )
            } as? ContentGroupAdapter

        if (adapter != null) {
            // Unlike the other content-group binders, the binding is read only after a usable
            // adapter is found.
            val binding = requireHolder.binding as VodRowBinding? ?: return
            // If the binding was null, the method returned just above, but the adapter created by
            // getOrPut stays cached without being attached to any recycler.
            val rowContainerLayout = binding.rowHeader.rowContainer
            val rowRecyclerView = binding.recyclerView

            setRowTransitionName(adapter, rowContainerLayout)
            val marginStart =
                rowRecyclerView.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
            // widgetsSize counts every item, including a trailing onboarding item. For example, 10
            // items ending in onboarding give widgetsSize 10, while the correction -1 reaches only
            // the scroll callback.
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
                onScrollToBottomCallback = { _, _, position -> onCanLoadMoreScrollCallback(binding, contentGroupContractPreview, adapter, position, itemsCountCorrection) }
            )

            // Binds the click view and the group id together instead of calling updateRow.
            bindContentGroup(
                recyclerView = rowRecyclerView,
                recyclerContainer = binding.rowClickView,
                rowPosition = position,
                focusFrame = rowContainerLayout,
                contentGroupId = contentGroupContractPreview.contentGroupId
            )
        } else {
            // In this branch nothing is attached to the recycler, and no click or focus setup
            // runs.
            logNullAdapter(contentGroupContractPreview.contentGroupId)
        }
    }
}
