/*
 * Binds a blank grid row by collecting the row's BlankRowPreview items and submitting them to a
 * BlankRowAdapter cached in gridRowContract.adapters under one fixed key. The adapter needs a
 * ChannelRow from the contract's widgets. Without one, nothing is bound and an error is logged
 * with LogSenderType.FIREBASE. canShowPreview accepts two preview kinds.
 */
package app.browser

import app.adapters.BlankRowAdapter
import app.binding.FastScrollLinearLayoutBinding
import app.click.ItemDiffCallback
import app.logging.Logger2 as Logger
import app.preview2.PreviewViewFactory
import app.tv.binding.TertiaryCardHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RowViewHolder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.BlankRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.ixdezo.android.data.util.logger.LogSenderType
import rows.ChannelRow
import rows.GridWidgetContract

class BlankRowPresenter(factory: PreviewViewFactory) : BaseRowBinder(factory) {

    override fun bind(preview: WidgetPreview, holder: RowViewHolder, position: Int) {
        preview as GridBaseRowPreview<*>
        holder as TertiaryCardHolder
        super.bind(preview, holder, position)
        // Items of other types are dropped, and an empty result is still submitted when a
        // ChannelRow exists.
        val blankRowPresenters = preview.items().filterIsInstance<BlankRowPreview>()
        // runCatching turns the exception that first() throws on a list with no ChannelRow into
        // null, which selects the logging branch.
        val blankRow = runCatching {
            gridRowContract.widgets.filterIsInstance<ChannelRow>().first() }.getOrNull()

        if (blankRow != null) {
            // The block runs only when the key is absent, so the ChannelRow found on the first
            // bind stays in the adapter for later binds. A cached value of another type makes the
            // hard cast throw.
            val blankHorizontalAdapter = gridRowContract.adapters.getOrPut(BlankRowAdapterId) {
                BlankRowAdapter(
                    ItemDiffCallback(10),
                    blankRow,
                    BlankRowAdapterTag,
                    false
                )
            } as BlankRowAdapter
            val binder = holder.binding as FastScrollLinearLayoutBinding?
            binder?.let {
                configureAdapter(
                    it.recyclerView,
                    blankRowPresenters.size,
                    position,
                    blankHorizontalAdapter,
                    null,
                )
            }
            // Runs even when the holder has no binding, so the cached adapter still receives the
            // latest items.
            blankHorizontalAdapter.submitList(blankRowPresenters)
        } else {
            Logger.tag("InitBlankRow")
            Logger.withSenders(LogSenderType.FIREBASE)
                .error("blankHorizontalAdapter == null widgetList.size =  ${gridRowContract.widgets.size}")
        }
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is GridBaseRowPreview.BlankRowPreview<*> ||
            preview is GridBaseRowPreview.EmptyGridRowPreview.DefaultEmptyRowPreview
    }

    private companion object {
        const val BlankRowAdapterId = "BlankRowAdapterId"
        const val BlankRowAdapterTag = "EmptyHorizontalAdapterTag"
    }
}
