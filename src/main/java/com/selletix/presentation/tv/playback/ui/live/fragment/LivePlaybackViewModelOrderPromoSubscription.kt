/*
 * Orders the subscription offered by a promo banner. It marks the banner state as ordering, then
 * reads the order id, order type and thank-you page from the promo's banner. It passes these, with
 * the active profile id, to promoOrderUseCase.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import app.tv.dispatch.PlaybackActionHandler

internal class LivePlaybackViewModelOrderPromoSubscription(
    private val viewModel: LivePlaybackViewModel,
    private val promo: CatfishPreview.Promo
) {
    suspend fun run() {
        // This is set before the banner is checked, so it is already true if the banner turns out
        // to be missing.
        viewModel.promoBannerManager.bannerState.isOrdering = true

        try {
            // A null banner makes requireNotNull throw, and the catch below sends that exception
            // to handleError.
            val banner = requireNotNull(promo.banner)
            val promoOrderId = banner.promoOrderId
            val promoOrderType = banner.promoOrderType
            val promoThankYouPage = banner.thankYouPage
            // Errors reported through the callback are handled apart from thrown ones: a null
            // error is ignored, and a non-null one goes to a new PlaybackActionHandler's invoke.
            viewModel.promoOrderUseCase.orderPromoSubscription(
                promoProductCode = promoOrderId,
                profileId = viewModel.profileManager.active.id,
                promoOrderType = promoOrderType,
                thankYouPageResponse = promoThankYouPage,
                onErrorCallBack = { error -> error?.let(PlaybackActionHandler(viewModel, 1)::invoke) }
            )
        } catch (throwable: Throwable) {
            viewModel.handleError(throwable)
        }
    }
}
