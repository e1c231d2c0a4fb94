/*
 * Adds three things to the network view model: a thread-safe loading flag, a pending-requests flag
 * and a second set of subscriptions, which PlaybackStateObserver reads and changes. setLoading
 * updates both the base LiveData and the atomic flag, and onCleared also clears the extra
 * subscriptions.
 */
package app.state5

import app.access.FreeAccessRepository
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FeatureViewModel(
    val featureToggleManager: FreeAccessRepository,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    menuInteractor: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    connectionManager: ConnectionMonitor
) : NetworkViewModel(connectionManager, userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, menuInteractor, menuNavigationController) {

    val isLoading = AtomicBoolean(false)
    val hasPendingRequests = AtomicBoolean(false)
    val stateDisposables = CompositeDisposable()
    var lastResult: Int? = null
    /**
     * Final, so no subclass override can let the LiveData and the atomic flag drift apart.
     */
    final override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        timber.log.Timber.d("isLoading updated is $isLoading")
        this.isLoading.set(isLoading)
    }

    override fun onCleared() {
        super.onCleared()
        timber.log.Timber.d("state disposables CLEARED")
        // Runs after the base has disposed its own subscriptions; clear disposes each entry but
        // leaves the composite usable.
        stateDisposables.clear()
    }
}
