// Stands in for the missing BillingApi contract (the account balance and payment orders), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import io.reactivex.Single

interface BillingApi {
    fun getBalance(): Single<Balance>

    fun requestCreatePaymentOrder(productId: String, assetId: String?, promotionId: String?, campaignId: String?): Single<PaymentOrderData>

    fun requestCheckStatusPaymentOrder(order: String): Single<StatusPaymentOrder>
}
