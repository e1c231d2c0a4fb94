// What the payment dialog's subscription steps read from and send to its view model, written from PaymentDialogViewModel.
package paymentdialog

import androidx.lifecycle.MutableLiveData
import app.image2.UserRoleChecker
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import io.reactivex.disposables.CompositeDisposable
import loader.AsyncLoaderConfig

interface PaymentDialogContract {
    /** Answers whether a purchase needs the password first. */
    val serviceRepository: AsyncLoaderConfig
    val paymentProduct: AvailableOrder?
    val assetData: AssetData?
    /** The loading state shown while a step runs. */
    val pageState: MutableLiveData<Boolean>
    val disposables: CompositeDisposable
    val userTypeProvider: UserRoleChecker

    fun onSubscriptionEvent(event: SubscriptionEvent)

    fun showError(throwable: Throwable)

    /** Opens the account replenishment page with the balance the account has. */
    fun onReplenishment(balance: String)
}
