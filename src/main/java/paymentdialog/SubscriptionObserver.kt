// The payment dialog's purchase steps, written from PaymentDialogViewModel and PurchaseFlowFragment.
package paymentdialog

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a purchase's checks in order: parental control for an asset, then the password when the
 * account asks for one; each outcome reaches the dialog as a SubscriptionEvent.
 */
class SubscriptionObserver(private val contract: PaymentDialogContract) {

    val availableOrder: AvailableOrder?
        get() = contract.paymentProduct

    val assetData: AssetData?
        get() = contract.assetData

    /** The dialog answers with ParentalControlPassed once the asset's parental control was passed. */
    fun checkParentalControl(assetId: String) {
        contract.onSubscriptionEvent(SubscriptionEvent.ParentalControlRequired(assetId))
    }

    /**
     * A null id still posts an event, with an empty name. Otherwise the password screen opens when
     * the account requires it, and the subscription is shown directly when not. A promo product
     * (isPromo) takes the same checks as an asset's.
     */
    fun showAvailableSubscription(productId: String?, isPromo: Boolean) {
        if (productId == null) {
            contract.onSubscriptionEvent(SubscriptionEvent.AvailableSubscriptionEvent(""))
            return
        }
        val disposable = contract.serviceRepository.isPasswordRequired()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { contract.pageState.postValue(true) }
            .doFinally { contract.pageState.postValue(false) }
            .subscribe(
                { isPasswordRequired ->
                    if (isPasswordRequired) {
                        contract.onSubscriptionEvent(SubscriptionEvent.PasswordDestination(productId))
                    } else {
                        contract.onSubscriptionEvent(SubscriptionEvent.AvailableSubscriptionEvent(productId))
                    }
                },
                { contract.showError(it) }
            )
        contract.disposables.add(disposable)
    }

    /** The account's balance opens the replenishment page. */
    fun subscribePaymentObserver(balance: String) {
        contract.onReplenishment(balance)
    }
}
