package com.selletix.feature.tv.packages.core.repository

import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.menu.service.Tariff
import api.SubscriptionApi
import io.reactivex.Completable
import io.reactivex.Single as ResultSingle
import zk.SubscriptionActionStore as MemoryStorage
import usecase.OrderPreconditionUseCase

/**
 * MemoryStorage calls are delegated to the injected instance, so this repository shares that
 * instance's state.
 */
class SubscriptionRepositoryImpl constructor(
    private val memoryStorage: MemoryStorage,
    private val orderPrecondition: OrderPreconditionUseCase,
    private val subscriptionApi: SubscriptionApi
) : MemoryStorage by memoryStorage {

    /**
     * Orders a subscription unless the precondition use case returns true, in which case it
     * answers with status code 0.
     */
    suspend fun orderSubscription(
        id: String,
        productId: String?,
        autoRenewal: Boolean,
        promoCode: String?
    ): ResultSingle<OrderStatusCode> {
        // When the precondition holds, no order is sent and status code 0 is returned.
        if (orderPrecondition()) {
            // The precondition check comes before the API call, so a true result means no network
            // request is made at all.
            return ResultSingle.just(OrderStatusCode(0))
        }

        return subscriptionApi.orderSubscription(id, productId, autoRenewal, promoCode)
    }

    /** The tariffs the product can be bought with. */
    fun getTariffs(productId: String): ResultSingle<List<Tariff>> = subscriptionApi.getProductTariffs(productId)

    /** Asks the server for the subscriber's purchased orders again; completes once they arrive. */
    fun refreshOrders(): Completable = subscriptionApi.getPurchasedOrders().ignoreElement()
}
