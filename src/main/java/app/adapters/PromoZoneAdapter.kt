/*
 * Adapts promo zone previews for a widget adapter created as non-focusable. Clicks are passed to
 * the click binder and focus changes to the focus listener. Positions index the list directly,
 * with no wrapping. release drops both listeners and detaches the recycler view and button held by
 * the promo zone manager's carousel views.
 */
package app.adapters

import android.view.View
import app.click.ItemDiffCallback
import app.tv.support.AppHelpers
import app.widget.adapter.FocusWidgetAdapter
import app.widget.preview.WidgetPreviewBinder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromoZonePreview
import app.grid.fragments.PreviewEventListener
import focus.PreviewFocusListener
import rows.PromoZoneWidget

class PromoZoneAdapter(
    private val promoZoneWidget: PromoZoneWidget,
    itemClickListener: PreviewEventListener?,
    itemFocusListener: PreviewEventListener?,
): FocusWidgetAdapter(
    config = ItemDiffCallback<WidgetPreview>(15),
    focusWidgetType = promoZoneWidget,
    tag = "PromozoneAdapterTag",
    focusable = false,
) {

    private var itemClickListener: WidgetPreviewBinder? = itemClickListener
    private var itemFocusListener: PreviewFocusListener? = itemFocusListener

    override fun release() {
        itemClickListener = null
        itemFocusListener = null
        val vs = promoZoneWidget.promozoneManager.carouselViews
        vs.recyclerView = null
        vs.button = null
    }

    override fun getItemViewType(position: Int): Int {
        val items = currentList
        val preview = items[position] as WidgetPreview
        return viewTypeWidget.getViewType(preview, position)
    }

    override fun onItemClicked(preview: WidgetPreview?) {
        // Every clicked preview must be a PromoZonePreview; the cast runs before the listener
        // check, so it applies even when no click listener is set.
        val item = preview as PromoZonePreview
        itemClickListener?.let { listener ->
            AppHelpers.showWidgetPreview(listener, item)
        }
    }

    override fun onFocusChanged(preview: WidgetPreview, absoluteAdapterPosition: Int, itemView: View?, focused: Boolean) {
        val id = preview as PromoZonePreview
        if (focused) {
            // Focus reports carry only the preview and its position, with no view and no focus
            // frame; losing focus reports the preview as selected instead.
            itemFocusListener?.onPreviewFocusChanged(id, absoluteAdapterPosition, null, null)
        } else {
            itemFocusListener?.onPreviewItemSelected(id)
        }
    }
}
