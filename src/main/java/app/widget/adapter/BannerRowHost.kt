package app.widget.adapter

import app.banner.BannerClickSource
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview

/**
 * An adapter of area banners: its banners' buttons report their clicks to [bannerClickListener]
 * (null while no screen listens).
 */
interface BannerRowHost {
    val bannerClickListener: BannerClickListener?
}

/** Hears the clicks on an area banner's buttons, with where the banner stood. */
fun interface BannerClickListener {
    fun onBannerClick(preview: TvAreaBannerPreview, source: BannerClickSource)
}
