// Stands in for the missing PurchaseApi contract (ordering a subscription and purchasing assets and products), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.billing.OrderStatusCode
import io.reactivex.Single

interface PurchaseApi {
    suspend fun orderSubscription(productId: String, assetId: String?, isSuperPowerPlusBundle: Boolean, bundleProductId: String?): Single<OrderStatusCode>

    fun requestInitAssetPurchase(assetId: String, password: String): Single<Boolean>

    fun requestInitProductPurchase(productId: String, password: String): Single<Boolean>
}
