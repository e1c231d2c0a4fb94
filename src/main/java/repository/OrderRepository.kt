package repository

import api.SubscriptionApi
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import failure.SubscriptionFailureMapper
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import remote.OrdersApi

/**
 * Gives the payment screens the orders API through its packages repository, places subscription
 * orders and maps a failed order to the result the screens show.
 */
class OrderRepository(
    val packagesRepository: PackagesRepository,
    private val subscriptionApi: SubscriptionApi,
    private val failureMapper: SubscriptionFailureMapper,
) {

    /** Orders [productId] for [assetId] (null for none), with the upsell bundle's product when there is one. */
    fun orderSubscription(productId: String, assetId: String?, bundleProductId: String?): Single<OrderStatusCode> =
        rxSingle { subscriptionApi.orderSubscription(productId, assetId, false, bundleProductId) }
            .flatMap { it }

    fun toOrderFailure(productId: String, throwable: Throwable): SubscriptionEvent.OrderResult.Failure =
        failureMapper.toOrderFailure(productId, throwable)

    /** Holds the orders API the package screens read. */
    class PackagesRepository(
        val api: OrdersApi,
    )
}
