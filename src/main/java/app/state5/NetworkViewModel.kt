/*
 * Gates work on connectivity. An action runs right away when the connection monitor reports a
 * connection. Otherwise a NetworkConnection failure with an empty message is posted, and the
 * action is dropped, not queued.
 */
package app.state5

import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.General

abstract class NetworkViewModel(
    val connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    menuInteractor: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, menuInteractor, menuNavigationController) {

    fun runWhenConnected(action: () -> Unit) {
        if (connectionManager.hasAvailableConnection()) {
            action()
        } else {
            failureEvent.postValue(General.NetworkConnection(""))
        }
    }

    /**
     * Open for subclasses to override; as written it only applies the connectivity check.
     */
    open fun postAction(action: () -> Unit) {
        runWhenConnected(action)
    }
}
