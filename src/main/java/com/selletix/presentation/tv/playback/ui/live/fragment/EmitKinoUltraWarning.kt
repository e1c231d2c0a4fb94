/*
 * Turns a KinoUltra promo preview into its warning version and emits it on channelEvents. A
 * mismatched type or any thrown error ends the call quietly, with nothing emitted.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner

internal suspend fun LivePlaybackViewModel.emitKinoUltraWarning(kinoUltra: CatfishPreview.Promo.KinoUltra) {
    runCatching {
        // Only a KinoUltraAreaBanner can be converted. Any other banner leaves the lambda without
        // emitting.
        val kinoUltraBanner =
            kinoUltra.banner as? PromoAreaBanner.KinoUltraAreaBanner ?: return@runCatching
        // The warning banner copies all six source fields in the same order.
        val kinoUltraWarningBanner = PromoAreaBanner.KinoUltraWarningAreaBanner(
            kinoUltraBanner.productId,
            kinoUltraBanner.bannerData,
            kinoUltraBanner.thankYouPage,
            kinoUltraBanner.thankYouPageType,
            kinoUltraBanner.status,
            kinoUltraBanner.fullDesc
        )
        // Nothing is emitted unless the use case returns a Promo preview.
        val warningPreview =
            catfishPromoUseCase.getCatfishWarning(kinoUltraWarningBanner) as? CatfishPreview.Promo ?: return@runCatching
        channelEvents.emit(warningPreview)
    }
}
