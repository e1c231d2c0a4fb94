package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common

import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl as ClearCacheWithReasonListener
import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as ProductRepository
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import io.reactivex.Single

/**
 * Orders a promo product (the popup's super power plus bundle flag passed as [createOrder]'s last
 * argument); a placed order invalidates the cached purchase data.
 */
class PromoOrderUseCase(
    private val productRepository: ProductRepository,
    val failureOrderResultMapper: FailureOrderResultMapper,
    private val clearCacheWithReasonListener: ClearCacheWithReasonListener,
) {

    suspend fun createOrder(productId: String, assetId: String?, isSuperPowerPlusBundle: Boolean): Single<OrderStatusCode> =
        productRepository.orderSubscription(productId, assetId, isSuperPowerPlusBundle, null)
            .doOnSuccess { clearCacheWithReasonListener.emitEvent(InvalidateReason.PURCHASE) }
}
