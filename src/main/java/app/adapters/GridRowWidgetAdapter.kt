/*
 * Adapts a list of grid rows whose view types and binding come from a GridWidgetContract held as
 * the view-type widget. The contract also exposes the inner adapters and pending states that the
 * row binders have built, and this adapter lists them. Updates that carry payloads are dropped
 * before they reach the base bind, and rowListener keeps the fragment until release.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import app.grid.fragments.AbstractGridFragment
import app.preview2.ViewTypeWidget
import app.widget.adapter.WidgetPreviewAdapter
import solretix.PreviewViewHolder
import recycler.PreviewHolderBase
import rows.GridWidgetContract

class GridRowWidgetAdapter(
    adapterConfig: DiffUtil.ItemCallback<Any>,
    viewTypeWidget: ViewTypeWidget,
    tag: String?,
    hasPending: Boolean
) : WidgetPreviewAdapter(adapterConfig, viewTypeWidget, tag, hasPending) {

    var rowListener: AbstractGridFragment<*>? = null

    override fun release() {
        rowListener = null
    }

    // Rows are only rebound on full binds; partial payload updates are ignored.
    override fun onBindViewHolder(
        holder: PreviewHolderBase,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list returns early, so the row's view stays as it was until a full
        // bind.
        if (payloads.isNotEmpty()) return
        // Only reached with an empty payload list.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun bindItem(
        position: Int,
        preview: WidgetPreview?,
        holder: PreviewViewHolder
    ) {
        val rowPreview = preview as GridBaseRowPreview<*>
    }

    /**
     * Each read copies the current values of the contract's pendingStates into a new list, so
     * later changes in the map do not show in a list already returned.
     */
    val widgetItems: List<Any>
        get() = rowWidget.pendingStates.values.toList()

    /**
     * Casts viewTypeWidget on every access. GridRowWidgetFactory always passes a
     * GridWidgetContract, so adapters built there satisfy the cast.
     */
    val rowWidget: GridWidgetContract
        get() = viewTypeWidget as GridWidgetContract

    /** The adapters of the rows' inner lists that the row binders have built so far. */
    fun childAdapters(): List<RecyclerView.Adapter<*>> = rowWidget.adapters.values.toList()

    /**
     * Positions index the current list directly, with no wrap-around.
     */
    override fun getItemViewType(position: Int): Int =
        viewTypeWidget.getViewType(differ.currentList[position] as WidgetPreview, position)
}
