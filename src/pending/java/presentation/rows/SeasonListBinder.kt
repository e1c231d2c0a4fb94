/*
 * Binds the season list row by reusing one ContentGroupAdapter2 cached in the grid contract under
 * a fixed key. On first use it creates the adapter with the contract's click and focus listeners.
 * It hands the adapter to setupRowRecycler with the border start margin, and the first
 * SeasonRowPreview, possibly null, goes to the after-setup action.
 */
package presentation.rows

import app.adapters.ContentGroupAdapter2
import app.binding.SeasonsFrameLayoutBinding
import app.browser.BaseRowBinder
import app.dispatch4.DispatchingLambda
import app.preview2.PreviewViewFactory
import androidx.recyclerview.widget.RecyclerView
import app.tv.binding.MenuCardHolder
import callbacks.IndexedCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import rows.GridWidgetContract
import rows.TopRow

class SeasonListBinder(
    viewFactory: PreviewViewFactory
) : BaseRowBinder(viewFactory) {

    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        // Casts straight to SeasonListRowPreview, the only type canShowPreview accepts; a
        // mismatched preview or holder throws ClassCastException.
        preview as GridBaseRowPreview.SeasonListRowPreview<*>
        holder as MenuCardHolder

        super.bind(preview, holder, position)

        // Null when the row has no season item, and that null is passed on to DispatchingLambda.
        val seasonRowPreview = preview.items().filterIsInstance<SeasonRowPreview>().firstOrNull()

        val gridRowContract = gridRowContract as GridWidgetContract

        // Throws NoSuchElementException if there is no TopRow, even when the adapter is already
        // cached.
        val topRow = gridRowContract.widgets.filterIsInstance<TopRow>().first()

        // The fixed key means all season rows bound through this contract share one adapter. The
        // result stays nullable here; the null check happens among setupRowRecycler's arguments.
        val adapter = gridRowContract.adapters.getOrPut("SeasonAdapterId") {
            val gridWidgetContract = gridRowContract.gridWidgetContract
            ContentGroupAdapter2(
                topRow,
                gridWidgetContract.itemClickListener,
                gridWidgetContract.itemFocusListener,
                IndexedCallback(26),
                false,
                "SeasonListAdapterTag"
            )
        } as? ContentGroupAdapter2

        // A missing binding returns before the null-adapter check, so nothing is logged in that
        // case.
        val flWidgetViewBinding = holder.binding as SeasonsFrameLayoutBinding? ?: return
        with(flWidgetViewBinding) {
            val row = recyclerView
            // If the adapter is null, the return inside the argument list logs and ends bind
            // before setupRowRecycler runs. listSize is 0 and no item decorator is passed.
            setupRowRecycler(
                row,
                adapter ?: return logNullAdapter("SeasonAdapterId"),
                position,
                listSize               = 0,
                additionalStartPadding = row.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border),
                afterAction            = DispatchingLambda(this, adapter, seasonRowPreview, 20)
            )
        }
    }

    override fun canShowPreview(preview: WidgetPreview) = preview is GridBaseRowPreview.SeasonListRowPreview<*>
}
