package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common.PromoOrderUseCase
import kotlinx.coroutines.rx2.await

/**
 * Only the banner id reaches the use case; the result is null when no order result comes back.
 */
internal suspend fun LivePlaybackViewModel.requestPromoOrder(promo: CatfishPreview.Promo): SubscriptionEvent.OrderResult? = promoCommonUseCase(
    promo.banner?.promoOrderId.orEmpty(),
    null,
    false
).orderResult

/** What a promo order came back with: the order result the promo screens show. */
internal class PromoOrderResponse(val orderResult: SubscriptionEvent.OrderResult?)

/**
 * Orders the promo product and maps the outcome: a successful status is a promo success, any other
 * status or an error is the failure the use case's mapper builds for the product.
 */
internal suspend operator fun PromoOrderUseCase.invoke(
    productId: String,
    assetId: String?,
    isSuperPowerPlusBundle: Boolean,
): PromoOrderResponse {
    val result = runCatching { createOrder(productId, assetId, isSuperPowerPlusBundle).await() }
    val orderResult = result.fold(
        onSuccess = { status ->
            if (status.isSuccess()) {
                SubscriptionEvent.OrderResult.Success.PromoSuccess(null, productId)
            } else {
                failureOrderResultMapper.toOrderFailure(productId, IllegalStateException("Order status ${status.code}"))
            }
        },
        onFailure = { error -> failureOrderResultMapper.toOrderFailure(productId, error) }
    )
    return PromoOrderResponse(orderResult)
}
