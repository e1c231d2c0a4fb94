package loader

import io.reactivex.Single
import purchase.PurchaseGateway

class AsyncLoaderConfig(val purchaseGateway: PurchaseGateway) {

    fun isPasswordRequired(): Single<Boolean> =
        purchaseGateway.api.requestProfileSettings().map { it.requestPasswordOnPurchase }
}
