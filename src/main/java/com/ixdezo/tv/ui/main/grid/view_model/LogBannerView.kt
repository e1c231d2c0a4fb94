/*
 * Records that a banner was shown. The preview's concrete subtype chooses an analytics banner
 * type, then the preview's key and that type's name go to the analytics manager as a view_banner
 * event.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.vast.model.VastPairData
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import com.ixdezo.android.domain.model.banner.TvAnalyticsBannerType

internal fun GridViewModel.logBannerView(preview: TvAreaBannerPreview) {
    // The when has no else branch, so every TvAreaBannerPreview subtype must be listed here and a
    // new subtype will not compile until it is mapped. Each warning variant shares its base
    // banner's type, so analytics cannot tell them apart. For example, a
    // KinoUltraWarningBannerPreview with key k logs banner_id=k and banner_type=FTTB_KINO_ULTRA.
    val (bannerId, bannerType) = when (preview) {
        is TvAreaBannerPreview.PromoBannerPreview.LightStartBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.LIGHT_START
        is TvAreaBannerPreview.PromoBannerPreview.PlusBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.SUPER_POWER_PLUS
        is TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.SUPER_POWER
        is TvAreaBannerPreview.PromoBannerPreview.SuperPowerB2BBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.SUPER_POWER_B2B
        is TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview -> preview.bannerKey to TvAnalyticsBannerType.SUPER_POWER_STATE_2
        is TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.SUPER_POWER_PLUS
        is TvAreaBannerPreview.PromoBannerPreview.NasnagaBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.FTTB_NASNAHA
        is TvAreaBannerPreview.PromoBannerPreview.NasnagaWarningBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.FTTB_NASNAHA
        is TvAreaBannerPreview.PromoBannerPreview.KinoUltraBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.FTTB_KINO_ULTRA
        is TvAreaBannerPreview.PromoBannerPreview.KinoUltraWarningBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.FTTB_KINO_ULTRA
        is TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.SUPER_POWER_PLUS_BUNDLE
        is TvAreaBannerPreview.BlockedBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.RETURN_FTTB_BLOCKED
        is TvAreaBannerPreview.AuthBannerPreview -> preview.bannerKey to TvAnalyticsBannerType.AUTH_CATFISH
    }

    // The event name and the banner_id pair are fixed, and banner_type is the only extra
    // parameter.
    analyticsManager.logEvent(
        VastPairData(
            "view_banner",
            Pair("banner_id", bannerId),
            listOf(Pair("banner_type", bannerType.name)),
            3
        )
    )
}
