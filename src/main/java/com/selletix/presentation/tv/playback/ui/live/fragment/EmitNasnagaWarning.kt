/*
 * Turns a Nasnaga promo preview into its warning version and emits it on channelEvents. A
 * mismatched type or any thrown error ends the call quietly, with nothing emitted.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner

internal suspend fun LivePlaybackViewModel.emitNasnagaWarning(nasnaga: CatfishPreview.Promo.Nasnaga) {
    runCatching {
        // Only a NasnagaAreaBanner can be converted. Any other banner leaves the lambda without
        // emitting.
        val nasnagaBanner =
            nasnaga.banner as? PromoAreaBanner.NasnagaAreaBanner ?: return@runCatching
        // The warning banner copies all six source fields in the same order.
        val nasnagaWarningBanner = PromoAreaBanner.NasnagaWarningAreaBanner(
            nasnagaBanner.productId,
            nasnagaBanner.bannerData,
            nasnagaBanner.thankYouPage,
            nasnagaBanner.thankYouPageType,
            nasnagaBanner.status,
            nasnagaBanner.fullDesc
        )
        // Nothing is emitted unless the use case returns a Promo preview.
        val warningPreview =
            catfishPromoUseCase.getCatfishWarning(nasnagaWarningBanner) as? CatfishPreview.Promo ?: return@runCatching
        channelEvents.emit(warningPreview)
    }
}
