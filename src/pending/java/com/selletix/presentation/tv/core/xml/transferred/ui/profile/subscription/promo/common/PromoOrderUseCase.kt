package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common

import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl as ClearCacheWithReasonListener
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as ProductRepository
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import io.reactivex.Single

/**
 * Orders a promo product through the subscription repository; the failure mapper and the cache
 * invalidator are held for the order's result handling.
 */
class PromoOrderUseCase(
    val productRepository: ProductRepository,
    val failureOrderResultMapper: FailureOrderResultMapper,
    val cacheInvalidator: ClearCacheWithReasonListener,
) {

    /** Orders [productId] (for [assetId] when given); the flag is the order's auto-renewal. */
    suspend fun createOrder(productId: String, assetId: String?, withNotification: Boolean): Single<OrderStatusCode> =
        productRepository.orderSubscription(productId, assetId, withNotification, null)
}
