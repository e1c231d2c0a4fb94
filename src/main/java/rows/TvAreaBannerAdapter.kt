/*
 * A binder adapter that also remembers which holder was last bound for each banner preview, so a
 * holder can be looked up by its preview.
 */
package rows

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import ui.payment.ClickableViewHolder
import solretix.PreviewViewHolder
import app.preview2.PreviewDelegateBase

class TvAreaBannerAdapter(items: List<PreviewDelegateBase>) : WidgetBinderAdapter(items) {

    /**
     * The key is the preview itself, so lookups depend on TvAreaBannerPreview's equality. A rebind
     * replaces the entry, and nothing here removes entries.
     */
    val holders = mutableMapOf<TvAreaBannerPreview, ClickableViewHolder>()

    override fun onBind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        // Both casts throw ClassCastException when given another preview or holder type.
        preview as TvAreaBannerPreview
        holder as ClickableViewHolder
        holders[preview] = holder
        super.onBind(position, preview, holder)
    }
}
