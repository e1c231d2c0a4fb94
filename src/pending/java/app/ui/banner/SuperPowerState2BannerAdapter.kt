/*
 * Serves SuperPowerState2BannerPreview items. matches tests for that type, and bind casts the
 * preview and the inherited ClickableViewHolder before delegating every view update to
 * BannerAdapter.bindBanner.
 */
package app.ui.banner

import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import solretix.PreviewViewHolder
import ui.payment.ClickableViewHolder

class SuperPowerState2BannerAdapter(
    factory: PreviewViewFactory
) : BannerAdapter(factory = factory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview
    }

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        // Any preview that matches would reject throws ClassCastException at this cast.
        val item =
            preview as TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview
        val vh = holder as ClickableViewHolder
        bindBanner(vh, item)
    }
}
