/*
 * Adapts history-row previews for a key-handling widget adapter. Both bindItem and
 * bindClickListener lead into bindSecurityHolder. It applies the base click binding and gives
 * keyed holders a position listener for the bound position. Clicks go to the click listener and
 * key events to the optional hot-key interceptor. The focus listener is exposed through
 * currentFocusListener until release clears it.
 */
package app.adapters

import android.view.KeyEvent
import app.click.ItemDiffCallback
import app.tv.support.AppHelpers
import app.widget.adapter.KeyHandlingWidgetAdapter
import app.widget.preview.WidgetPreviewBinder
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import app.grid.fragments.PreviewEventListener
import focus.PreviewFocusListener
import viewholder.BaseViewHolder
import holders.KeyedViewHolder
import solretix.PreviewViewHolder
import app.callbacks2.CallbackAdapter as PositionListener
import rows.HistoryRow

class SecurityModeAdapter(
    private val gridWidget: HistoryRow,
    itemClickListener: PreviewEventListener?,
    focusListener: PreviewEventListener?,
    private val hotKeyInterceptor: HotKeyInterceptor?,
) : KeyHandlingWidgetAdapter(
    click = ItemDiffCallback(12),
    keyWidgetType = gridWidget,
    tag = "SecurityModeAdapterTag",
) {

    private var itemClickListener: WidgetPreviewBinder? = itemClickListener
    private var focusListener: PreviewFocusListener? = focusListener

    override fun release() {
        itemClickListener = null
        focusListener = null
    }

    /** The focus listener the position listener's focus callback reports to; null once released. */
    fun currentFocusListener(): PreviewFocusListener? = focusListener

    override fun bindItem(position: Int, preview: WidgetPreview?, holder: PreviewViewHolder) {
        val id = preview as WidgetPreviewWithId
        bindSecurityHolder(holder as BaseViewHolder, id, position)
    }

    override fun onItemClicked(preview: WidgetPreview?) {
        val item = preview as WidgetPreviewWithId
        itemClickListener?.let { listener ->
            AppHelpers.showWidgetPreview(listener, item)
        }
    }

    override fun bindClickListener(holder: BaseViewHolder, preview: WidgetPreview?, position: Int) {
        val id = preview as WidgetPreviewWithId
        bindSecurityHolder(holder, id, position)
    }

    /**
     * Without an interceptor every key event returns false.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean = hotKeyInterceptor?.handleKeyEvent(event) ?: false

    fun bindSecurityHolder(holder: BaseViewHolder, id: WidgetPreviewWithId, position: Int) {
        // Calls the base binding directly; calling the overridden bindClickListener here would
        // lead back into this method without end.
        super.bindClickListener(holder, id, position)
        // A new listener is made on each bind so it carries that bind's position; holders that are
        // not KeyedViewHolder get only the click binding.
        val listener = PositionListener(this, position, 5)
        (holder as? KeyedViewHolder)?.positionListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        val items = currentList
        // Positions index the list directly; this adapter does not loop.
        val preview = items[position] as WidgetPreview
        return viewTypeWidget.getViewType(preview, position)
    }
}
