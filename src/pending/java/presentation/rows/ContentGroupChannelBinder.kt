/*
 * Binds a content-group row of channels when the preview's view type equals the channel row class
 * name. bind fetches or builds a ContentGroupAdapter2 through AdapterFactory, cached by group id
 * in the grid contract. It then prepares the adapter with the binding's image loader and wires it
 * to the row recycler. The flow mirrors ContentGroupVodBinder, but it always uses the border start
 * margin and passes the title view and image loader to bindContentGroup.
 */
package presentation.rows

import app.adapters.ContentGroupAdapter2
import app.binding.ContractRowHolder2
import app.browser.BaseRowBinder
import app.dispatch4.DispatchingLambda
import app.formatting.getDimension2
import app.preview2.PreviewViewFactory
import androidx.recyclerview.widget.RecyclerView
import app.rowsetup.prepareAdapter
import app.tv.binding.SliderCardHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import decoration.SpacingDecoration
import garmenix.AdapterFactory
import rows.GridWidgetContract
import rows.TopRow

internal class ContentGroupChannelBinder(viewFactory: PreviewViewFactory) : BaseRowBinder(viewFactory) {

    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw ClassCastException if the preview or holder is of another type.
        preview as GridBaseRowPreview<*>
        holder as SliderCardHolder

        super.bind(preview, holder, position)

        // Throws NoSuchElementException when the row holds no ContentGroupContractPreview.
        val contentGroupRow = preview.items().filterIsInstance<ContentGroupContractPreview>().first()

        val gridRowContract = gridRowContract as GridWidgetContract

        // Looked up on every bind, though only a cache miss below uses it; throws
        // NoSuchElementException if the contract has no TopRow.
        val topRow = gridRowContract.widgets.filterIsInstance<TopRow>().first()

        // Cached per content group id. The adapter is created before the binding is checked, so it
        // stays cached even if bind then returns at a null binding. A value that is not a
        // ContentGroupAdapter2 is logged and ends bind.
        val adapter = gridRowContract.adapters.getOrPut(contentGroupRow.contentGroupId) {
            AdapterFactory.create(
                topRow,
                gridRowContract.gridWidgetContract,
                contentGroupRow.contentGroupId
            )
        } as? ContentGroupAdapter2 ?: return logNullAdapter(contentGroupRow.contentGroupId).let { return }

        val flWidgetViewBinding = holder.binding as ContractRowHolder2? ?: return
        with(flWidgetViewBinding) {

            val row = group

            // Runs on every bind, so a cached adapter also gets this binding's imageLoader before
            // the recycler is set up.
            prepareAdapter(adapter, imageLoader)

            // Always uses the border margin; there is no per-preview choice as in the VOD row.
            val margin = row.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)

            // Uses the same spacing as the VOD row: padding_12 between items and decorator_space
            // before the first, truncated to whole pixels.
            setupRowRecycler(
                row,
                adapter,
                position,
                listSize               = contentGroupRow.items.size,
                additionalStartPadding = margin,
                itemDecorator          = SpacingDecoration(
                    innerSpacing = row.getDimension2(R.dimen.padding_12).toInt(),
                    firstItemSpacing = row.getDimension2(R.dimen.decorator_space).toInt()
                ),
                afterAction            = DispatchingLambda(flWidgetViewBinding, contentGroupRow, adapter, 19)
            )

            // Receives the title view and imageLoader instead of a focus frame, after the recycler
            // setup.
            bindContentGroup(row, contentGroupTitle, position, imageLoader, contentGroupRow.contentGroupId)
        }
    }

    /**
     * Compares the view-type string with the channel row class's simple name; a
     * ContentGroupRowPreview with any other view type is rejected.
     */
    override fun canShowPreview(preview: WidgetPreview) =
        preview is GridBaseRowPreview.ContentGroupRowPreview<*> && preview.contentGroupViewType == CONTENT_GROUP_CHANNEL_TYPE

    /**
     * Empty override, so this binder adds no focus interceptor.
     */
    override fun addFocusInterceptor(view: FastScrollHorizontalRecyclerView, parentPosition: Int, autoScroll: Boolean?) = Unit

    companion object {
        /**
         * JvmField exposes the name to Java callers as a plain static field instead of through a
         * getter.
         */
        @JvmField
        val CONTENT_GROUP_CHANNEL_TYPE = ContentGroupChannelRowPreview::class.simpleName
    }
}
