/*
 * Turns a promo area banner into the matching promo catfish banner, using data fetched through the
 * injected producer. The area banner's subtype is first mapped to a catfish type, the producer is
 * asked for data of that type, and the original banner plus that data are wrapped in the catfish
 * subtype of the same name; a missing result from the producer yields null.
 */
package tv.oneplusone.feature.banners.banner_creators.catfish_banner.promo

import tv.oneplusone.feature.banners.banner_data_producer.catfish_banner.TvCatfishDataProducerImpl as RemoteCatfishBannerBuilder
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.catfish_banners.CatfishBanner
import tv.oneplusone.feature.banners.data.type.CatfishBannerType

class PromoCatfishBannerCreatorImpl(
    private val dataProducer: RemoteCatfishBannerBuilder
){
    /**
     * Suspends because the producer call suspends; returns null whenever the producer has no data
     * for the mapped type.
     */
    suspend fun createBannerFromSource(banner: PromoAreaBanner): CatfishBanner.Promo? {
        // Used as an expression with no else, so every subtype needs a branch here; the B2B
        // variant gets NONE rather than a type of its own.
        val typeOfPromo = when(banner){
            is PromoAreaBanner.LightStartAreaBanner -> CatfishBannerType.LIGHT_START
            is PromoAreaBanner.SuperPowerAreaBanner -> CatfishBannerType.SUPER_POWER
            is PromoAreaBanner.SuperPowerPlusBundleAreaBanner -> CatfishBannerType.SUPER_POWER_PLUS_BUNDLE
            is PromoAreaBanner.PlusAreaBanner -> CatfishBannerType.PLUS
            is PromoAreaBanner.PlusWarningAreaBanner -> CatfishBannerType.PLUS_WARNING
            is PromoAreaBanner.SuperPowerState2AreaBanner -> CatfishBannerType.SUPER_POWER_STATE_2
            is PromoAreaBanner.NasnagaAreaBanner -> CatfishBannerType.NASNAGA
            is PromoAreaBanner.NasnagaWarningAreaBanner -> CatfishBannerType.NASNAGA_WARNING
            is PromoAreaBanner.KinoUltraAreaBanner -> CatfishBannerType.KINO_ULTRA
            is PromoAreaBanner.KinoUltraWarningAreaBanner -> CatfishBannerType.KINO_ULTRA_WARNING
            is PromoAreaBanner.SuperPowerB2BAreaBanner -> CatfishBannerType.NONE
        }
        // The producer's null ends the method early, so no catfish banner is built.
        val data = dataProducer.createPromoCatfishWithRemoteData(typeOfPromo) ?: return null
        // The B2B banner has no branch here and reaches the else, which throws
        // IllegalArgumentException, but only when the producer returned data for NONE; if it
        // returned null, the method already returned null above.
        return when(banner){
            is PromoAreaBanner.LightStartAreaBanner -> CatfishBanner.Promo.LightStart(banner = banner, data = data)
            is PromoAreaBanner.SuperPowerAreaBanner -> CatfishBanner.Promo.SuperPower(banner = banner, data = data)
            is PromoAreaBanner.SuperPowerPlusBundleAreaBanner -> CatfishBanner.Promo.SuperPowerPlusBundle(banner = banner, data = data)
            is PromoAreaBanner.PlusAreaBanner -> CatfishBanner.Promo.Plus(banner = banner, data = data)
            is PromoAreaBanner.PlusWarningAreaBanner -> CatfishBanner.Promo.PlusWarning(banner = banner, data = data)
            is PromoAreaBanner.SuperPowerState2AreaBanner -> CatfishBanner.Promo.SuperPowerState2(banner = banner, data = data)
            is PromoAreaBanner.NasnagaAreaBanner -> CatfishBanner.Promo.Nasnaga(banner = banner, data = data)
            is PromoAreaBanner.NasnagaWarningAreaBanner -> CatfishBanner.Promo.NasnagaWarning(banner = banner, data = data)
            is PromoAreaBanner.KinoUltraAreaBanner -> CatfishBanner.Promo.KinoUltra(banner = banner, data = data)
            is PromoAreaBanner.KinoUltraWarningAreaBanner -> CatfishBanner.Promo.KinoUltraWarning(banner = banner, data = data)
            else -> throw IllegalArgumentException("Illegal PromoBanner source: $banner for mapping to CatfishBanner.Promo")
        }
    }
}
