package subscription

import androidx.lifecycle.LiveData
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Tariff
import io.reactivex.Completable
import io.reactivex.Single
import settings.SettingsAction
import thankyou.ThankYouPageResult

/**
 * The subscriptions a user has and can buy, their tariffs and thank-you pages, ordering and
 * cancelling, and the last subscription action for the screen that reacts to it.
 */
interface SubscriptionRepository {
    fun saveSubscriptionAction(action: SettingsAction?)

    fun getSubscriptionActionLiveData(): LiveData<SettingsAction>

    fun getSubscriptions(): Single<List<AvailableOrder>>

    fun getAvailableProducts(): Single<List<AvailableOrder>>

    fun getThankYouPage(productId: String): Single<ThankYouPageResult>

    fun getTariffs(productId: String): Single<List<Tariff>>

    fun orderSubscription(productId: String, tariffId: String?, autoRenew: Boolean): Single<OrderStatusCode>

    fun cancelPromoOrder(orderId: String): Completable
}
