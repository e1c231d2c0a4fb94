package api

import com.ixdezo.android.domain.model.billing.OrderStatusCode
import io.reactivex.Single

/**
 * Orders a subscription product on the server, optionally for an asset, as part of a bundle, or
 * with a promo code.
 */
interface SubscriptionApi {
    suspend fun orderSubscription(
        productId: String,
        assetId: String?,
        isSuperPowerPlusBundle: Boolean,
        bundleProductId: String?
    ): Single<OrderStatusCode>
}
