/*
 * Binds a grid row that shows a content group as a horizontal card carousel. It accepts only
 * previews whose view-type name equals the VOD row class name. bind takes the group item from the
 * preview and gets or creates its ContentGroupAdapter in the grid contract's adapter map, keyed by
 * group id. It then passes the adapter, margin and spacing to setupRowRecycler and finally calls
 * bindContentGroup.
 */
package presentation.rows

import app.adapters.ContentGroupAdapter
import app.binding.ContractRowHolder3
import app.browser.BaseRowBinder
import app.dispatch4.DispatchingLambda
import app.preview2.PreviewViewFactory
import androidx.recyclerview.widget.RecyclerView
import app.tv.binding.CarouselCardHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import decoration.SpacingDecoration
import focus.FocusFrameContract
import rows.GridWidgetContract
import rows.SeriesRow

internal class ContentGroupVodBinder(viewFactory: PreviewViewFactory) : BaseRowBinder(viewFactory) {

    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw ClassCastException if the view factory supplies a preview or holder
        // type other than the one this binder expects.
        preview as GridBaseRowPreview<*>
        holder as CarouselCardHolder

        super.bind(preview, holder, position)

        // Throws NoSuchElementException when the row holds no ContentGroupContractPreview; only
        // the first such item is used.
        val contentGroupRow = preview.items().filterIsInstance<ContentGroupContractPreview>().first()

        // The local shadows the inherited gridRowContract, and the cast throws if the contract is
        // not a GridWidgetContract.
        val gridRowContract = gridRowContract as GridWidgetContract

        // The home grid's content-group item widget: it binds the row's cards.
        val itemWidget = gridRowContract.widgets.filterIsInstance<SeriesRow>().first()

        // This cast is narrower than the one above. canShowPreview accepts only
        // ContentGroupRowPreview, so any other GridBaseRowPreview subtype fails here.
        val useMargin = (preview as GridBaseRowPreview.ContentGroupRowPreview<*>).shouldSetDefaultStartMargin

        // A missing binding ends bind before any adapter is created or cached.
        val flWidgetViewBinding = holder.binding as ContractRowHolder3? ?: return
        // The map holds one adapter per content group id per contract, so rows with the same id
        // share it, and the block runs only on a cache miss. If the cached value is of another
        // type, bind logs through logNullAdapter and returns.
        val adapter = gridRowContract.adapters.getOrPut(contentGroupRow.contentGroupId) {
            val listeners = gridRowContract.gridWidgetContract
            // The row's focus frame is the frame drawn around its focused card.
            val focusFrame = object : FocusFrameContract {
                override fun focusFrame() = flWidgetViewBinding.focusFrame.root
            }
            // The item count is fixed when the adapter is created; later binds that reuse the
            // cached adapter pass no new count here.
            ContentGroupAdapter(itemWidget, listeners.itemClickListener, listeners.itemFocusListener, focusFrame,
                false, contentGroupRow.items.size, contentGroupRow.contentGroupId)
        } as? ContentGroupAdapter ?: return logNullAdapter(contentGroupRow.contentGroupId).let { return }
        // The cached adapter may come from another holder: its focus frame follows this bind's row.
        adapter.focusFrameContract = object : FocusFrameContract { override fun focusFrame() = flWidgetViewBinding.focusFrame.root }

        with(flWidgetViewBinding) {

            val row = recyclerView

            // Picks the start padding from dimension resources. It uses the border margin when the
            // preview asks for the default start margin, and the decorator spacing otherwise.
            val margin = if (useMargin) {
                row.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
            } else {
                row.resources.getDimension(R.dimen.decorator_space)
            }

            // SpacingDecoration gets padding_12 as the inner spacing and decorator_space for the
            // first item. Both are truncated to whole pixels by toInt, so 12.6 becomes 12.
            setupRowRecycler(
                row,
                adapter,
                position,
                listSize               = contentGroupRow.items.size,
                additionalStartPadding = margin,
                itemDecorator          = SpacingDecoration(row.resources.getDimension(R.dimen.padding_12).toInt(), row.resources.getDimension(R.dimen.decorator_space).toInt()),
                afterAction            = DispatchingLambda(flWidgetViewBinding, contentGroupRow, adapter, 21)
            )

            // Runs after the recycler setup and passes the root and focus frame views along with
            // the group id.
            bindContentGroup(row, root, position, focusFrame.root, contentGroupRow.contentGroupId)
        }
    }

    /**
     * Compares contentGroupViewType with the VOD row class's simple name. A preview is accepted
     * only when both its type and that string match.
     */
    override fun canShowPreview(preview: WidgetPreview) =
        preview is GridBaseRowPreview.ContentGroupRowPreview<*> && preview.contentGroupViewType == ContentGroupVodRowPreview::class.simpleName

    /**
     * Overrides the base hook with an empty body, so nothing is added to the recycler here.
     */
    override fun addFocusInterceptor(view: FastScrollHorizontalRecyclerView, parentPosition: Int, autoScroll: Boolean?) {}
}
