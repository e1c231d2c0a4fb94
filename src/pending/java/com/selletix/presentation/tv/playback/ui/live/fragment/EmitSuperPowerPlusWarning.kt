package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner

private suspend fun LivePlaybackViewModel.emitSuperPowerPlusWarning(plus: CatfishPreview.Promo.Plus) {
    // Failures are caught and dropped, so no warning is emitted.
    runCatching {
        val plusBanner = plus.banner as? PromoAreaBanner.PlusAreaBanner ?: return@runCatching
        // Unlike the other warnings, this banner carries no promoText.
        val plusWarningBanner = PromoAreaBanner.PlusWarningAreaBanner(
            plusBanner.title,
            plusBanner.subtitle,
            plusBanner.imageUrl,
            plusBanner.buttonText,
            plusBanner.deeplink
        )
        val warningPreview =
            catfishPromoUseCase(plusWarningBanner) as? CatfishPreview.Promo ?: return@runCatching
        channelEvents.emit(warningPreview)
    }
}
