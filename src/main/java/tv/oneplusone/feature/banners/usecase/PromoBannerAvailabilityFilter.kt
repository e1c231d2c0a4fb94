/*
 * Filters promo area banners down to those whose stored cooldown has ended. One filter instance
 * iterates the list and hands each per-banner check to a second instance that holds the data
 * store.
 */
package tv.oneplusone.feature.banners.usecase

import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.type.BannerType
import tv.oneplusone.feature.banners.data_store.PromoElementDataStoreImpl

class PromoBannerAvailabilityFilter(
    // The cooldown store for single checks, or another filter when filtering lists
    private val delegate: Any,
    private val bannerKind: Int,
) {
    suspend fun filterAvailableBanners(banners: List<PromoAreaBanner>): List<PromoAreaBanner> {
        return banners.filter {
            // bannerKind 0 maps to AREA_BANNER and every other value maps to CATFISH, so POPUP is
            // never checked here.
            val type = when (bannerKind) {
                0 -> BannerType.AREA_BANNER
                else -> BannerType.CATFISH
            }
            (delegate as PromoBannerAvailabilityFilter).isElementAvailable(
                promoOrderId = it.promoOrderId,
                orderTypeName = it.promoOrderType.typeName,
                bannerType = type,
            )
        }
    }

    suspend fun isElementAvailable(
        promoOrderId: String,
        orderTypeName: String,
        bannerType: BannerType,
    ): Boolean {
        val state = (delegate as PromoElementDataStoreImpl).getState(promoOrderId, orderTypeName, bannerType)
        // The comparison is inclusive, so a banner becomes available at the very millisecond
        // hiddenUntil is reached.
        return System.currentTimeMillis() >= state.hiddenUntil
    }
}
