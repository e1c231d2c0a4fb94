/*
 * A purchase step run later as a callback with no arguments, chosen by kind. Both kinds take the
 * router and view from payload and run an Rx call on the io scheduler, observed on the main
 * thread. Loading shows around the call, errors go to view.showError, and the disposable is added
 * to the view's payment state. Kind 1 asks whether a password is required and hands the answer to
 * PurchaseCallback kind 0. That callback either opens the password screen or posts a kind 0
 * action, which starts the purchase.
 */
package app.subscription.payment

import purchase.PurchaseGateway
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseAction(
    private val kind: Int,
    private val payload: Any,
    private val orderId: String,
    private val isProduct: Boolean,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val router = payload as SubscriptionRouter
                val view = router.view as SubscriptionView
                val gateway = view.getPinInfo().purchaseGateway as PurchaseGateway
                val requestInitPurchase =
                    if (isProduct) {
                        // isProduct chooses the product request or the asset request for the same
                        // orderId.
                        gateway.api.requestInitProductPurchase(orderId, "")
                    } else {
                        gateway.api.requestInitAssetPurchase(orderId, "")
                    }
                requestInitPurchase
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { router.showLoading() }
                    .doFinally { router.hideLoading() }
                    .subscribe(
                        { router.handlePurchaseInit(orderId) },
                        { view.showError(it) }
                    ).also { view.getPaymentState().add(it) }
            }

            1 -> {
                val router = payload as SubscriptionRouter
                val view = router.view as SubscriptionView
                val onPasswordCheck = PurchaseCallback(0, router, orderId, isProduct)
                view.getPinInfo().isPasswordRequired()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { router.showLoading() }
                    .doFinally { router.hideLoading() }
                    .subscribe(
                        { onPasswordCheck.invoke(it) },
                        { view.showError(it) }
                    ).also { view.getPaymentState().add(it) }
            }
        }
    }
}
