// Stands in for the missing OrdersApi contract (available, purchased and promo orders, tariffs and upsell products), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import io.reactivex.Completable
import io.reactivex.Single

interface OrdersApi {
    fun getAvailableOrders(): Single<List<AvailableOrder>>

    fun getPurchasedOrders(): Single<List<AvailableOrder>>

    fun requestPromoOrders(additionalProfile: Boolean): Single<PromoOrder>

    fun cancelPromoOrder(orderId: String): Completable

    fun getProductTariffs(productId: String): Single<List<Tariff>>

    suspend fun requestUpsellProducts(assetId: String, tierUpsellContext: TierUpsellContext): List<AvailableOrder>
}
