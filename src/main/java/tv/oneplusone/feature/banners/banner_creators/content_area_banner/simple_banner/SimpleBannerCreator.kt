/*
 * Builds the auth and blocked area banners by asking the producer for banner data and wrapping a
 * non-null result in the matching banner model.
 */
package tv.oneplusone.feature.banners.banner_creators.content_area_banner.simple_banner

import app.banner2.AreaBannerSource
import tv.oneplusone.feature.banners.banner_data_producer.area_banner.tv.TvAreaBannerDataProducerImpl
import tv.oneplusone.feature.banners.data.models.area_banners.auth_banner.AuthBanner
import tv.oneplusone.feature.banners.data.models.area_banners.blocked_banner.BlockedBanner
import tv.oneplusone.feature.banners.data.type.AreaBannerType

class SimpleBannerCreator(private val producer: TvAreaBannerDataProducerImpl) {

    /**
     * Goes through createAreaBanner, which builds AUTH from local string resources, so no network
     * promo is involved.
     */
    suspend fun createAuthSimpleBanner():AuthBanner?{
        val bannerData = producer.createAreaBanner(AreaBannerSource(AreaBannerType.AUTH, ""))
        return bannerData?.let{ AuthBanner(bannerData = it) }
    }

    /**
     * BLOCKED is fetched as a remote promo, so a null result means no promo model came back.
     */
    suspend fun createBlockedBanner():BlockedBanner?{
        return producer.createAreaBanner(AreaBannerSource(AreaBannerType.BLOCKED, ""))?.let{ BlockedBanner(bannerData = it) }
    }
}
