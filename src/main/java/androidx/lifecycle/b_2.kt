package androidx.lifecycle

import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.tv.usecase.AuthSuccessMenuItems
import com.ixdezo.tv.usecase.AuthSuccessProfileConfirmation
import app.subscription.payment.TariffItem
import app.subscription.payment.toTariffItem
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import io.reactivex.Single
import resources.ResourceProvider

class b_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun saveOrders(orders: List<*>): List<Int> = AuthSuccessMenuItems(this, orders as List<Int>)()

    suspend fun saveProfile(profile: UserProfile) = AuthSuccessProfileConfirmation(this, profile)()

    /** One value at once: the start the login screens' timed steps delay from. */
    fun u(): Single<Unit> = Single.just(Unit)

    /** The order's tariffs as the tariff list shows them (productPackagesUseCase: a, the product repository; b, the resources). */
    fun n(order: AvailableOrderUi): Single<List<TariffItem>> =
        (a as SubscriptionRepositoryImpl).getTariffs(order.productId)
            .map { tariffs -> tariffs.map { it.toTariffItem(b as ResourceProvider) } }
}
