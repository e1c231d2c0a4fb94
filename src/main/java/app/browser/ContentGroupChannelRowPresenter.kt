/*
 * Binds a content-group row shown as a channel list. The first ContentGroupContractPreview
 * supplies the group id and item count, and each group id gets its own ContentGroupAdapter in
 * gridRowContract.adapters. Once the adapter is found, bind points its focus frame at the current
 * header and calls ImageLoader.bindHeader. It then sets up the RecyclerView, calls
 * bindClickListener and passes the header to gridRowContract.setFocusFrame. canShowPreview accepts
 * a ContentGroupRowPreview only when its view type string matches CONTENT_TYPE.
 */
package app.browser

import app.adapters.ContentGroupAdapter
import app.binding.ContentRowHolder
import focus.FocusFrameContract
import app.dispatch4.DispatchingLambda
import app.formatting.getDimension2 as getDimension
import helpers.ImageLoader
import app.preview2.PreviewViewFactory
import app.tv.binding.ListCardHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RowViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.ContentGroupRowPreview
import decoration.SpacingDecoration
import rows.GridWidgetContract
import rows.SeriesRow

class ContentGroupChannelRowPresenter(factory: PreviewViewFactory) :
    BaseRowBinder(factory) {

    override fun bind(preview: WidgetPreview, holder: RowViewHolder, position: Int) {
        preview as ContentGroupRowPreview<*>
        holder as ListCardHolder
        super.bind(preview, holder, position)

        // first() throws when the row has no ContentGroupContractPreview or the contract has no
        // SeriesRow.
        val contentGroupPreview = preview.items().filterIsInstance<ContentGroupContractPreview>().first()
        val seriesRow = gridRowContract.widgets.filterIsInstance<SeriesRow>().first()

        // Returning here on a null binding happens before the adapter lookup, so no adapter is
        // created for such a holder.
        val binder = holder.binding as ContentRowHolder? ?: return
        val headerLayout = binder.header.frame
        val recyclerView = binder.recyclerView
        // Looked up or created under the content group id; its focus frame is set anew below on each bind.
        val contentGroupAdapter =
            gridRowContract.adapters.getOrPut(contentGroupPreview.contentGroupId) {
                // Constructor values, including the item count, are taken only when the adapter is
                // first created for this group id, and later binds keep them.
                ContentGroupAdapter(
                    seriesRow,
                    gridRowContract.gridWidgetContract.itemClickListener, gridRowContract.gridWidgetContract.itemFocusListener,
                    object : FocusFrameContract { override fun focusFrame() = binder.header.frame },
                    false, contentGroupPreview.items.size, contentGroupPreview.contentGroupId
                )
            } as? ContentGroupAdapter

        contentGroupAdapter?.let { groupAdapter ->
            // The cached adapter may come from another holder: its focus frame follows this bind's header.
            groupAdapter.focusFrameContract = object : FocusFrameContract { override fun focusFrame() = binder.header.frame }
            ImageLoader.bindHeader(groupAdapter, headerLayout)

            val paddingStart =
                recyclerView.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)

            setupRowRecycler(
                recyclerView,
                groupAdapter,
                position,
                contentGroupPreview.items.size,
                paddingStart,
                SpacingDecoration(
                    recyclerView.getDimension(R.dimen.default_item_space).toInt(),
                    recyclerView.getDimension(R.dimen.decorator_space).toInt(),
                ),
                afterAction = DispatchingLambda(binder, contentGroupPreview, groupAdapter, 11),
            )
            bindClickListener(
                /* recyclerView = */ recyclerView,
                /* divider = */ binder.divider,
                /* position = */ position
            )

            // The header frame, not the RecyclerView, is what gets registered as the focus frame
            // for this position.
            gridRowContract.setFocusFrame(
                /* position = */ position,
                /* header = */ headerLayout
            )
        } ?: logNullAdapter(contentGroupPreview.contentGroupId)
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        // Matching is by string equality with the simple class name, not by the class of the
        // preview itself.
        return preview is ContentGroupRowPreview<*> && preview.contentGroupViewType == CONTENT_TYPE
    }

    companion object {
        @JvmField
        val CONTENT_TYPE = ContentGroupChannelRowPreview::class.simpleName
    }
}
