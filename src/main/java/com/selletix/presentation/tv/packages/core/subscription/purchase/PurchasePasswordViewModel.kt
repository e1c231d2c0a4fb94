/*
 * View model for the purchase password dialog. Six of its collaborators go straight to
 * BaseSubscriptionViewModel, and this class keeps repository and resourcesProvider as its own
 * properties. It adds subscriptionEvents, which the fragment observes to learn that the password
 * was confirmed.
 */
package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import loader.AsyncLoaderConfig
import resources.ResourceProvider
import app.subscription.payment.BaseSubscriptionViewModel
import app.image2.Placeholder
import app.image2.UserRoleChecker

class PurchasePasswordViewModel(
    internal val repository: AsyncLoaderConfig?,
    val resourcesProvider: ResourceProvider,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseSubscriptionViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {
    /**
     * It starts with no value, so observers get nothing until one is set. After that, LiveData
     * gives the latest event again to each new or restarted observer.
     */
    val subscriptionEvents = MutableLiveData<SubscriptionEvent>()
}
