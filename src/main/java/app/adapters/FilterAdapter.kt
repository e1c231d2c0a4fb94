/*
 * Binds a row of previews with ids, giving each holder click and focus callbacks and passing key
 * events to an optional HotKeyInterceptor. bindItem and the bindClickListener override both lead
 * into bindFilterHolder. That method runs the base click binding and then, for ItemViewHolder
 * holders, installs a CallbackAdapter and a BannerFocusCallback tied to this adapter and the
 * position. Clicks open the preview through itemListener and AppHelpers.showWidgetPreview. release
 * nulls all three listener fields.
 */
package app.adapters

import android.view.KeyEvent
import app.callbacks2.CallbackAdapter
import app.click.ItemDiffCallback
import app.grid.fragments.AbstractGridFragment
import app.scheduling.BannerFocusCallback
import app.tv.support.AppHelpers
import app.ui.keys2.IndexListener
import app.widget.adapter.KeyHandlingWidgetAdapter
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import focus.PreviewFocusListener
import viewholder.BaseViewHolder
import ui.holder3.ItemViewHolder
import solretix.PreviewViewHolder
import app.widget.preview.WidgetPreviewBinder as PreviewClickListener
import rows.WatchlistRow

class FilterAdapter(
    val widgetFactory: WatchlistRow,
    itemListener: AbstractGridFragment<*>?,
    clickListener: AbstractGridFragment<*>?,
    menuListener: AbstractGridFragment<*>?,
    val hotKeyInterceptor: HotKeyInterceptor?
) : KeyHandlingWidgetAdapter(
    ItemDiffCallback(12), widgetFactory, FILTER_TAG
) {

    var itemListener: PreviewClickListener? = itemListener
    var clickListener: PreviewFocusListener? = clickListener
    var menuListener: IndexListener? = menuListener

    override fun release() {
        itemListener = null
        menuListener = null
        clickListener = null
    }

    /**
     * Casts the holder to BaseViewHolder and the preview to WidgetPreviewWithId before the shared
     * bind.
     */
    override fun bindItem(position: Int, preview: WidgetPreview?, holder: PreviewViewHolder) {
        bindFilterHolder(holder as BaseViewHolder, preview as WidgetPreviewWithId, position)
    }

    override fun onItemClicked(preview: WidgetPreview?) {
        itemListener?.let { AppHelpers.showWidgetPreview(it, preview as WidgetPreviewWithId) }
    }

    /**
     * Overriding this hook means every click binding made by the base adapter also installs the
     * callbacks.
     */
    override fun bindClickListener(holder: BaseViewHolder, preview: WidgetPreview?, index: Int) {
        bindFilterHolder(holder, preview as WidgetPreviewWithId, index)
    }

    /**
     * Without an interceptor, each key is reported as unhandled.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean = hotKeyInterceptor?.handleKeyEvent(event) ?: false

    fun bindFilterHolder(holder: BaseViewHolder, id: WidgetPreviewWithId, position: Int) {
        // The call names super explicitly because the bindClickListener override calls back into
        // this method, and an unqualified call would recurse without end.
        super.bindClickListener(holder, id, position)
        val focusCallback = BannerFocusCallback(this, id, position, 5)
        val clickCallback = CallbackAdapter(this, position, 4)
        // Holders of any other type keep only the base click binding.
        widgetFactory.apply {
            (holder as? ItemViewHolder)?.callback = clickCallback
            (holder as? ItemViewHolder)?.focusCallback = focusCallback
        }
    }

    /**
     * Uses keyWidgetType with the raw position; this list does not wrap.
     */
    override fun getItemViewType(position: Int): Int =
        keyWidgetType.getViewType(differ.currentList[position] as WidgetPreview, position)

    companion object {
        private const val FILTER_TAG = "FilterAdapterTag"
    }
}
