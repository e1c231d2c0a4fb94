/*
 * Abstract base view model for the subscription payment screens. It passes its six collaborators
 * unchanged to NetworkViewModel and adds observable state for a title, a loading flag and an error
 * message.
 */
package app.subscription.payment

import androidx.lifecycle.MutableLiveData
import app.connection.ConnectionMonitor
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.content.flow.ContentAreaFlowFactory
import app.state5.NetworkViewModel
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController

abstract class BaseSubscriptionViewModel(
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
) : NetworkViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
) {

    /**
     * Starts as an empty string, so an observer gets a value before any title is set.
     */
    val titleLiveData = MutableLiveData("")
    /**
     * Exposed as a plain field for Java callers; starts false.
     */
    @JvmField val isLoading = MutableLiveData(false)

    /** The password screens' error text: set on a wrong password, shown under the input, null while none. */
    @JvmField val errorMessage = MutableLiveData<String?>()
}
