/*
 * Turns an available order into a typed promo area banner. The promo type picks one builder. Each
 * builder first loads the banner's image data through the TV area-banner data producer, then
 * copies the order's product id, thank-you page, status and full description into the matching
 * banner model. When the image data comes back null, the builder returns null instead of a partial
 * banner, and the dispatcher passes that null to its caller. Only the state-2 builder uses the
 * resource provider, to relabel the thank-you page button.
 */
package tv.oneplusone.feature.banners.banner_creators.content_area_banner.promo_banner

import android.util.Log
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import app.banner2.AreaBannerSource
import tv.oneplusone.feature.banners.banner_data_producer.area_banner.tv.TvAreaBannerDataProducerImpl as TvAreaBannerDataProducer
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData
import tv.oneplusone.feature.banners.data.type.AreaBannerType
import resources.ResourceProvider

/**
 * Holds no mutable state: both dependencies are injected, so one instance can build banners for
 * any number of orders.
 */
class PromoAreaBannerCreator(
    val resourceProvider: ResourceProvider,
    val bannerDataProducer: TvAreaBannerDataProducer
) {

    /**
     * Because the when is used as an expression without an else branch, adding a value to
     * PromoOrderType forces a new branch here. Each branch returns its builder's result unchanged,
     * so a null means the image data could not be produced.
     */
    suspend fun createPromoBannerItem(
        promoType: PromoOrderType,
        order: AvailableOrder
    ): PromoAreaBanner? {
        // Debug-level trace of the requested promo type, useful for matching a missing banner to
        // the type that was asked for.
        Log.d("UPA_WARNING", "createPromoBannerItem PromoOrderType = $promoType")

        return when (promoType) {
            PromoOrderType.LIGHT_START -> createLightStartBanner(order)
            PromoOrderType.SUPER_POWER -> createSuperPowerBanner(order)
            PromoOrderType.SUPER_POWER_B2B -> createSuperPowerB2BBanner(order)
            PromoOrderType.SUPER_POWER_PLUS_BUNDLE -> createSuperPowerPlusBundleBanner(order)
            PromoOrderType.PLUS -> createPlusBanner(order)
            PromoOrderType.NASNAGA -> createNasnagaBanner(order)
            PromoOrderType.KINO_ULTRA -> createKinoUltraBanner(order)
            PromoOrderType.SUPER_POWER_STATE_2 -> createSuperPowerState2Banner(order)
            // NONE has no banner, and callers must filter it out first, because reaching this
            // branch throws instead of returning null.
            PromoOrderType.NONE -> throw IllegalArgumentException("Invalid promo type")
        }
    }

    /**
     * Pairs the image URL with the banner type in an AreaBannerSource, so the producer can shape
     * the data for that area. The producer's nullable result is returned unchanged.
     */
    suspend fun loadBannerData(
        imageUrl: String,
        areaBannerType: AreaBannerType
    ): AreaBannerData? =
        AreaBannerSource(areaBannerType, imageUrl).let { bannerDataProducer.createAreaBanner(it) }

    suspend fun createSuperPowerBanner(
        order: AvailableOrder
    ): PromoAreaBanner.SuperPowerAreaBanner? {
        // The early return keeps a banner from ever being built without image data.
        val data = loadBannerData(order.image, AreaBannerType.SUPER_POWER) ?: return null

        // This model and the plus-bundle one are the only ones here that also receive the order's
        // b2bAccessRight.
        return PromoAreaBanner.SuperPowerAreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = order.thankYouPage,
            thankYouPageType = order.thankYouPageType,
            status = order.status,
            fullDesc = order.fullDesc,
            b2bAccessRight = order.b2bAccessRight
        )
    }

    suspend fun createSuperPowerState2Banner(
        order: AvailableOrder
    ): PromoAreaBanner.SuperPowerState2AreaBanner? {
        // Loading happens before the thank-you page copy, so no string lookup is done when the
        // banner is dropped.
        val data = loadBannerData(order.image, AreaBannerType.SUPER_POWER_STATE_2) ?: return null
        // State 2 uses its own accept button label on the thank-you page
        val thankYouPage = order.thankYouPage?.copy(
            buttonText = resourceProvider.getString(R.string.super_power_state2_thank_you_page_accept_button)
        )

        // The safe-call copy above leaves thankYouPage null when the order has none, so the
        // relabelled button only appears on an existing page.
        return PromoAreaBanner.SuperPowerState2AreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = thankYouPage,
            thankYouPageType = order.thankYouPageType,
            status = order.status,
            fullDesc = order.fullDesc
        )
    }

    suspend fun createSuperPowerB2BBanner(
        order: AvailableOrder
    ): PromoAreaBanner.SuperPowerB2BAreaBanner? {
        // Same null rule as the other builders. Unlike the plain super-power banner, this model
        // gets no b2bAccessRight.
        val data = loadBannerData(order.image, AreaBannerType.SUPER_POWER_B2B) ?: return null

        return PromoAreaBanner.SuperPowerB2BAreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = order.thankYouPage,
            thankYouPageType = order.thankYouPageType,
            status = order.status,
            fullDesc = order.fullDesc
        )
    }

    suspend fun createSuperPowerPlusBundleBanner(
        order: AvailableOrder
    ): PromoAreaBanner.SuperPowerPlusBundleAreaBanner? {
        // A null here drops the bundle banner entirely.
        val data = loadBannerData(order.image, AreaBannerType.SUPER_POWER_PLUS_BUNDLE) ?: return null

        return PromoAreaBanner.SuperPowerPlusBundleAreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = order.thankYouPage,
            thankYouPageType = order.thankYouPageType,
            status = order.status,
            fullDesc = order.fullDesc,
            b2bAccessRight = order.b2bAccessRight
        )
    }

    suspend fun createNasnagaBanner(
        order: AvailableOrder
    ): PromoAreaBanner.NasnagaAreaBanner? {
        // Follows the common pattern: image data, then a direct copy of the order fields.
        val data = loadBannerData(order.image, AreaBannerType.NASNAGA) ?: return null

        return PromoAreaBanner.NasnagaAreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = order.thankYouPage,
            thankYouPageType = order.thankYouPageType,
            status = order.status,
            fullDesc = order.fullDesc
        )
    }

    suspend fun createKinoUltraBanner(
        order: AvailableOrder
    ): PromoAreaBanner.KinoUltraAreaBanner? {
        // Returns null rather than a banner without an image.
        val data = loadBannerData(order.image, AreaBannerType.KINO_ULTRA) ?: return null

        return PromoAreaBanner.KinoUltraAreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = order.thankYouPage,
            thankYouPageType = order.thankYouPageType,
            status = order.status,
            fullDesc = order.fullDesc
        )
    }

    suspend fun createPlusBanner(order: AvailableOrder): PromoAreaBanner.PlusAreaBanner? {
        val data = loadBannerData(order.image, AreaBannerType.PLUS) ?: return null

        // Plus and light-start models are built without thankYouPageType, taking only the
        // thank-you page itself.
        return PromoAreaBanner.PlusAreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = order.thankYouPage,
            status = order.status,
            fullDesc = order.fullDesc
        )
    }

    suspend fun createLightStartBanner(
        order: AvailableOrder
    ): PromoAreaBanner.LightStartAreaBanner? {
        val data = loadBannerData(order.image, AreaBannerType.LIGHT_START) ?: return null

        // Same field set as the plus banner, differing only in banner type and model class.
        return PromoAreaBanner.LightStartAreaBanner(
            productId = order.productId,
            bannerData = data,
            thankYouPage = order.thankYouPage,
            status = order.status,
            fullDesc = order.fullDesc
        )
    }
}
