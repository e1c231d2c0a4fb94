package api

import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Tariff
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The subscription products on the server: those purchased and those on offer, their tariffs,
 * ordering one (optionally for an asset, as part of a bundle, or with a promo code) and cancelling
 * a promo order.
 */
interface SubscriptionApi {
    fun getPurchasedOrders(): Single<List<AvailableOrder>>

    fun getAvailableOrders(): Single<List<AvailableOrder>>

    fun getProductTariffs(productId: String): Single<List<Tariff>>

    fun orderSubscription(productId: String, tariffId: String?, autoRenew: Boolean): Single<OrderStatusCode>

    suspend fun orderSubscription(
        productId: String,
        assetId: String?,
        isSuperPowerPlusBundle: Boolean,
        bundleProductId: String?
    ): Single<OrderStatusCode>

    fun cancelPromoOrder(orderId: String): Completable
}
