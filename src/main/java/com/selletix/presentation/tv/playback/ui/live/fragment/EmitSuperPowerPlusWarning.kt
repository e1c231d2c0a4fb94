/*
 * Turns a Plus promo preview into its warning version and emits it on channelEvents. Any thrown
 * error or type mismatch ends the call with nothing emitted.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner

internal suspend fun LivePlaybackViewModel.emitSuperPowerPlusWarning(plus: CatfishPreview.Promo.Plus) {
    runCatching {
        // Any banner other than a PlusAreaBanner stops the call here.
        val plusBanner = plus.banner as? PromoAreaBanner.PlusAreaBanner ?: return@runCatching
        // Unlike the other warning banners, this one takes five fields and has no
        // thankYouPageType.
        val plusWarningBanner = PromoAreaBanner.PlusWarningAreaBanner(
            plusBanner.productId,
            plusBanner.bannerData,
            plusBanner.thankYouPage,
            plusBanner.status,
            plusBanner.fullDesc
        )
        val warningPreview =
            catfishPromoUseCase.getCatfishWarning(plusWarningBanner) as? CatfishPreview.Promo ?: return@runCatching
        channelEvents.emit(warningPreview)
    }
}
