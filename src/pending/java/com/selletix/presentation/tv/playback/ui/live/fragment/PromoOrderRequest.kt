package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview

/**
 * Only the banner id reaches the use case; the result is null when no order result comes back.
 */
internal suspend fun LivePlaybackViewModel.requestPromoOrder(promo: CatfishPreview.Promo): SubscriptionEvent.OrderResult? = promoCommonUseCase(
    promo.banner?.promoOrderId.orEmpty(),
    null,
    false
).orderResult
