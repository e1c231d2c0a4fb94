/*
 * Binds one content-group row of the browser grid. It sets the row's top margin, then finds the
 * row's ContentGroupContractPreview and the grid's SeriesRow. It reuses or builds a
 * ContentGroupAdapter cached in gridRowContract.adapters under the group id. With an adapter it
 * fills the title, sets up the nested recycler with spacing and start padding, wires clicks and
 * registers the header frame for focus; without one it only logs. canShowPreview picks
 * content-group rows whose view type equals the simple name of ContentGroupOnlineTvRowPreview.
 */
package app.browser

import android.content.res.Resources
import android.view.ViewGroup
import app.adapters.ContentGroupAdapter
import app.binding.ContentGroupBinding
import decoration.SpacingDecoration
import focus.FocusFrameContract
import app.formatting.getDimension2
import app.preview2.PreviewViewFactory
import app.tv.binding.FooterCardHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupOnlineTvRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import androidx.recyclerview.widget.RecyclerView
import rows.SeriesRow

class ContentGroupRowPresenter(
    gridPreviewViewFactory: PreviewViewFactory,
) : BaseRowBinder(gridPreviewViewFactory) {
    override fun bind(
        contractPreview: WidgetPreview,
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Both casts throw ClassCastException for any other preview or holder type, before
        // super.bind runs.
        val rowPreview = contractPreview as GridBaseRowPreview.ContentGroupRowPreview<*>
        val footerHolder = holder as FooterCardHolder
        super.bind(rowPreview, footerHolder, position)

        val resources: Resources = footerHolder.view.resources

        // Only the first grid row gets the small top gap: position 0 uses padding_1, while
        // position 3, for example, uses padding_20.
        val dpId = if (position == 0) {
            R.dimen.padding_1
        } else {
            R.dimen.padding_20
        }
        val rowLayout = footerHolder.view
        // The margin is set only when the params are MarginLayoutParams, but requestLayout runs
        // either way.
        rowLayout.layoutParams
            ?.let { it as? ViewGroup.MarginLayoutParams }
            ?.also {
                it.topMargin = resources.getDimensionPixelSize(dpId)
            }
        rowLayout.requestLayout()

        // first() throws NoSuchElementException if the row holds no ContentGroupContractPreview.
        // The SeriesRow lookup below does the same when the grid has none, and both run before the
        // null-binding return.
        val currentRow = rowPreview.items().filterIsInstance<ContentGroupContractPreview>().first()

        val seriesRow = gridRowContract.widgets.filterIsInstance<SeriesRow>().first()
        // A null binding ends the bind here, after the margin has already been applied.
        val binding = footerHolder.binding as ContentGroupBinding? ?: return
        val rowContainer = binding.header.frame
        val rowBinding = binding.recyclerView

        // One adapter per contentGroupId is kept in gridRowContract.adapters, so rebinding the
        // same group reuses it. Another adapter type stored under that id makes the as? cast yield
        // null and leads to the log branch.
        val adapter =
            (gridRowContract.adapters[currentRow.contentGroupId]
                ?: ContentGroupAdapter(
                    seriesRow,
                    gridRowContract.gridWidgetContract.itemClickListener,
                    gridRowContract.gridWidgetContract.itemFocusListener,
                    object : FocusFrameContract { override fun focusFrame() = binding.header.root },
                    false, currentRow.items.size, currentRow.contentGroupId,
                ).also {
                    gridRowContract.adapters[currentRow.contentGroupId] = it
                }) as? ContentGroupAdapter

        if (adapter != null) {
            // The cached adapter may come from another holder: its focus frame follows this bind's header.
            adapter.focusFrameContract = object : FocusFrameContract { override fun focusFrame() = binding.header.root }
            binding.title.text = currentRow.contentGroupTitle

            val standardHorizontalPaddingFullValue = rowBinding.context.resources.getDimension(
                R.dimen.grid_item_margin_start_until_border,
            )

            // The row's items are spaced by the default item space, its edges by the decorator space.
            val pagedItemSpacingHandler = SpacingDecoration(
                rowBinding.getDimension2(R.dimen.default_item_space).toInt(),
                rowBinding.getDimension2(R.dimen.decorator_space).toInt(),
            )

            // listSize is the group's item count, and afterAction hands this binding, group and
            // adapter to initializeRowItemsFirstHolderPadding.
            setupRowRecycler(
                rowRecycler = rowBinding,
                adapter = adapter,
                rowPosition = position,
                listSize = currentRow.items.count(),
                additionalStartPadding = standardHorizontalPaddingFullValue,
                itemDecorator = pagedItemSpacingHandler,
                afterAction = {
                    initializeRowItemsFirstHolderPadding(
                        holder = binding,
                        rowPreview = currentRow,
                        currentAdapter = adapter,
                    )
                },
            )

            bindClickListener(rowBinding, binding.title, position)

            // Registers the header frame as this position's focus frame in gridRowContract.
            gridRowContract.setFocusFrame(position, rowContainer)
        } else {
            logNullAdapter(currentRow.contentGroupId)
        }
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is GridBaseRowPreview.ContentGroupRowPreview<*> &&
            preview.contentGroupViewType == ContentGroupOnlineTvRowPreview::class.simpleName
    }
}
