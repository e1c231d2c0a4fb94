/*
 * Binds SuperPowerBannerPreview items only. matches checks the type, and bind casts the preview
 * and the holder built by BannerAdapter.createView and then calls the shared bindBanner.
 */
package app.ui.banner

import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import solretix.PreviewViewHolder
import ui.payment.ClickableViewHolder

class SuperPowerBannerAdapter(
    factory: PreviewViewFactory
) : BannerAdapter(factory = factory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview
    }

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        // The cast is unchecked, so any other preview type throws ClassCastException.
        val item =
            preview as TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview
        val vh = holder as ClickableViewHolder
        bindBanner(vh, item)
    }
}
