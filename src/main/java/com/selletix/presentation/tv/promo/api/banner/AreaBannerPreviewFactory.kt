/*
 * Maps each concrete AreaBanner model to its TV preview wrapper, pairing the banner with a fixed
 * pluginId string chosen per banner type. The when tests the types in source order and returns the
 * first match. Any AreaBanner not listed reaches error(), which throws IllegalStateException, so a
 * new banner subtype needs its own branch here before it can be previewed.
 */
package com.selletix.presentation.tv.promo.api.banner

import tv.oneplusone.feature.banners.data.models.area_banners.AreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.auth_banner.AuthBanner
import tv.oneplusone.feature.banners.data.models.area_banners.blocked_banner.BlockedBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner

/**
 * The pluginId values are not unique per type: "0" goes to both AuthBanner and LightStart, "1" to
 * BlockedBanner and SuperPower, and "7" to NasnagaWarning and KinoUltra. Code that must tell
 * previews apart has to use the preview class, not pluginId alone.
 */
object AreaBannerPreviewFactory {

    @JvmStatic
    fun createPreview(areaBanner: AreaBanner): TvAreaBannerPreview = when (areaBanner) {
        is AuthBanner -> TvAreaBannerPreview.AuthBannerPreview(areaBanner = areaBanner, pluginId = "0")
        is BlockedBanner -> TvAreaBannerPreview.BlockedBannerPreview(areaBanner = areaBanner, pluginId = "1")
        is PromoAreaBanner.LightStartAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.LightStartBannerPreview(areaBanner = areaBanner, pluginId = "0")
        is PromoAreaBanner.SuperPowerAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview(areaBanner = areaBanner, pluginId = "1")
        is PromoAreaBanner.SuperPowerPlusBundleAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview(areaBanner = areaBanner, pluginId = "9")
        is PromoAreaBanner.PlusAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.PlusBannerPreview(areaBanner = areaBanner, pluginId = "2")
        is PromoAreaBanner.PlusWarningAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview(areaBanner = areaBanner, pluginId = "5")
        is PromoAreaBanner.SuperPowerB2BAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.SuperPowerB2BBannerPreview(areaBanner = areaBanner, pluginId = "3")
        is PromoAreaBanner.SuperPowerState2AreaBanner -> TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview(areaBanner = areaBanner, pluginId = "4")
        is PromoAreaBanner.NasnagaAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.NasnagaBannerPreview(areaBanner = areaBanner, pluginId = "6")
        is PromoAreaBanner.NasnagaWarningAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.NasnagaWarningBannerPreview(areaBanner = areaBanner, pluginId = "7")
        is PromoAreaBanner.KinoUltraAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.KinoUltraBannerPreview(areaBanner = areaBanner, pluginId = "7")
        is PromoAreaBanner.KinoUltraWarningAreaBanner -> TvAreaBannerPreview.PromoBannerPreview.KinoUltraWarningBannerPreview(areaBanner = areaBanner, pluginId = "8")
        else -> error("Unknown banner type")
    }
}
