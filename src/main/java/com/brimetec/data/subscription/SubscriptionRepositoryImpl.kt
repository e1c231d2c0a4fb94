/*
 * Implements SubscriptionRepository by passing most calls straight to SubscriptionApi, while
 * subscription actions live in SubscriptionMemoryStorage and are observed through its LiveData.
 * getSubscriptions fetches purchased and available orders in parallel and folds them into one
 * list, deduplicated by productId, through merge and mergeOrders. getThankYouPage reuses the
 * available-orders request and maps its result through findThankYouPage. When
 * isTestPaymentsEnabled is set, ordering returns a fixed status at once instead of calling the
 * API.
 */
package com.brimetec.data.subscription

import settings.SettingsAction as SubscriptionAction
import androidx.lifecycle.LiveData
import api.SubscriptionApi
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import subscription.SubscriptionRepository
import thankyou.ThankYouPageResult

internal class SubscriptionRepositoryImpl(
    private val memoryStorage: SubscriptionMemoryStorage,
    private val isTestPaymentsEnabled: Boolean,
    private val subscriptionApi: SubscriptionApi
) : SubscriptionRepository {
    override fun saveSubscriptionAction(action: SubscriptionAction?) {
        memoryStorage.saveSubscriptionAction(action)
    }

    override fun getSubscriptionActionLiveData(): LiveData<SubscriptionAction> {
        return memoryStorage.getSubscriptionActionLiveData()
    }

    override fun getSubscriptions(): Single<List<AvailableOrder>> {
        // Both requests subscribe on Schedulers.io, so they run at the same time; zip emits only
        // after both succeed and fails as soon as either fails. Zip passes the purchased list as
        // the first argument to merge, so it arrives in the parameter named availableOrders.
        return Single.zip(
            subscriptionApi.getPurchasedOrders().subscribeOn(Schedulers.io()),
            subscriptionApi.getAvailableOrders().subscribeOn(Schedulers.io()),
            merge()
        )
    }

    override fun getAvailableProducts(): Single<List<AvailableOrder>> {
        return subscriptionApi.getAvailableOrders()
    }

    override fun getThankYouPage(productId: String): Single<ThankYouPageResult> {
        return subscriptionApi.getAvailableOrders()
            .map { list ->
                findThankYouPage(productId, list)
            }
    }

    override fun getTariffs(productId: String): Single<List<Tariff>> {
        return subscriptionApi.getProductTariffs(productId)
    }

    override fun orderSubscription(
        productId: String,
        tariffId: String?,
        autoRenew: Boolean
    ): Single<OrderStatusCode> {
        // With test payments enabled, no request is sent and every order resolves to
        // OrderStatusCode(0).
        if (isTestPaymentsEnabled) {
            return Single.just(OrderStatusCode(0))
        }
        return subscriptionApi.orderSubscription(productId, tariffId, autoRenew)
    }

    override fun cancelPromoOrder(orderId: String): Completable {
        return subscriptionApi.cancelPromoOrder(orderId)
    }

    companion object {

        private fun mergeOrders(
            availableOrders: List<AvailableOrder>,
            purchasedOrders: List<AvailableOrder>
        ): List<AvailableOrder> {
            // Every entry of the first list is kept, including duplicates within it. An entry of
            // the second list is appended only when no kept entry shares its productId. For
            // example, a first list [A, B] and a second list [B, C] give [A, B, C], with B taken
            // from the first list. Because none rescans the growing result, the cost grows with
            // the product of the two list sizes.
            val result: MutableList<AvailableOrder> = ArrayList()
            result.addAll(availableOrders)
            for (purchasedOrder in purchasedOrders) {
                if (result.none { p -> purchasedOrder.productId == p.productId }) {
                    result.add(purchasedOrder)
                }
            }
            return result
        }

        private fun findThankYouPage(
            productId: String,
            list: List<AvailableOrder>
        ): ThankYouPageResult {
            // Only the first order with a matching productId is read. If nothing matches, or the
            // match has no thankYouPage, the result carries a null thankYouPage.
            val thankYouPageApi: ThankYouPage? =
                list.firstOrNull { it.productId == productId }?.thankYouPage
            return ThankYouPageResult(
                thankYouPage = thankYouPageApi?.let {
                    // The page is copied field by field, and a null textUnderButton becomes an
                    // empty string.
                    ThankYouPage(
                        headline = thankYouPageApi.headline,
                        description = thankYouPageApi.description,
                        textUnderButton = thankYouPageApi.textUnderButton.orEmpty()
                    )
                }
            )
        }
    }

    private fun merge(): BiFunction<List<AvailableOrder>, List<AvailableOrder>, List<AvailableOrder>> {
        return BiFunction { availableOrders, purchasedOrders ->
            mergeOrders(
                availableOrders = availableOrders,
                purchasedOrders = purchasedOrders
            )
        }
    }
}
