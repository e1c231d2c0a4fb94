// The payment dialog's view model base, written from its subclass PaymentDialogViewModel and the screens that read it.
package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the payment dialog's loading state, its one-slot failure event and the subscriptions
 * cleared with the view model.
 */
abstract class BasePaymentViewModel(
    val connectionManager: ConnectionMonitor,
    val baseUserTypeProvider: UserRoleChecker,
    val authInMemoryStorage: AuthInMemoryStorage,
    val userTypeResourcesProvider: Placeholder,
    val sessionRepository: ContentAreaFlowFactory?,
    val menuNavigationController: MenuNavigationController,
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    /** True while a request of the dialog runs. */
    val pageStateData = MutableLiveData(false)
    val progressState: LiveData<Boolean> = pageStateData

    private val failureEvent = MutableLiveData<Throwable>()
    val failure: LiveData<Throwable> = failureEvent

    /** Posted, so errors raised on a worker thread reach the screen as well. */
    fun handleError(throwable: Throwable) {
        failureEvent.postValue(throwable)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
