package app.state4

import api.SubscriptionApi
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import domain.mapping.SubscriptionItemMapper
import io.reactivex.Single

/**
 * Finds one subscription among the purchased and available orders and maps it to the list item the
 * subscription screens show.
 */
class SubscriptionRepository(
    private val api: SubscriptionApi,
    private val itemMapper: SubscriptionItemMapper,
) {

    /** The subscription whose product id is [subscriptionId]; fails with NoSuchElementException when none has it. */
    fun findSubscription(subscriptionId: String): Single<SubscriptionItem> =
        Single.zip(api.getPurchasedOrders(), api.getAvailableOrders()) { purchased, available -> purchased + available }
            .map { orders -> itemMapper.toItem(orders.first { it.productId == subscriptionId }) }
}
