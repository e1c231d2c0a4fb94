/*
 * Accepts SuperPowerPlusBundleBannerPreview items in matches. bind casts the preview and holder to
 * the expected types and lets BannerAdapter.bindBanner set up the whole card.
 */
package app.ui.banner

import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import solretix.PreviewViewHolder
import ui.payment.ClickableViewHolder

class SuperPowerPlusBundleBannerAdapter(
    factory: PreviewViewFactory
) : BannerAdapter(factory = factory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview
    }

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        // The preview must be the type that matches accepts, or this cast throws
        // ClassCastException.
        val item =
            preview as TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview
        val vh = holder as ClickableViewHolder
        bindBanner(vh, item)
    }
}
