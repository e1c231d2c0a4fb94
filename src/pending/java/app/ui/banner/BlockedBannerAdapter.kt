/*
 * Binds only BlockedBannerPreview items. matches picks them out, bind casts the preview and holder
 * and hands them to BannerAdapter.bindBanner, and the layout comes from the inherited createView.
 */
package app.ui.banner

import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import solretix.PreviewViewHolder
import ui.payment.ClickableViewHolder

class BlockedBannerAdapter(
    factory: PreviewViewFactory
) : BannerAdapter(factory = factory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is TvAreaBannerPreview.BlockedBannerPreview
    }

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        // A preview of any other type makes this cast throw ClassCastException.
        val item = preview as TvAreaBannerPreview.BlockedBannerPreview
        val vh = holder as ClickableViewHolder
        bindBanner(vh, item)
    }
}
