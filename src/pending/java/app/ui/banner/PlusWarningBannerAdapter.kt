/*
 * Handles PlusWarningBannerPreview items. matches selects the type, and bind casts the preview and
 * holder, then leaves all text, color, image and button setup to BannerAdapter.bindBanner.
 */
package app.ui.banner

import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import solretix.PreviewViewHolder
import ui.payment.ClickableViewHolder

class PlusWarningBannerAdapter(
    factory: PreviewViewFactory
) : BannerAdapter(factory = factory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview
    }

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        // A preview that matches would reject causes a ClassCastException here.
        val item =
            preview as TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview
        val vh = holder as ClickableViewHolder
        bindBanner(vh, item)
    }
}
