/*
 * Backs the purchase password dialog and passes its connection, user, auth, purchase and menu
 * navigation dependencies straight to NetworkViewModel. It adds no logic of its own beyond the two
 * public repositories and a subscription event stream that PurchasePasswordFragment observes.
 */
package com.ixdezo.tv.ui.profile.subscription

import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import app.state5.NetworkViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import connection.ConnectionManager
import javax.inject.Inject
import app.content.flow.ContentAreaFlowFactory as PurchaseRepository
import subscription.SubscriptionRepository
import resources.ResourcesProvider
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider

class PurchasePasswordViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val resourcesProvider: ResourcesProvider,
    connectionManager: ConnectionManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    purchaseRepository: PurchaseRepository,
    menuNavigationController: MenuNavigationController
) : NetworkViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    purchaseRepository,
    menuNavigationController
) {
    /**
     * Nothing in this class posts to it, and PurchasePasswordFragment reacts only to
     * PasswordConfirmed, so any other SubscriptionEvent sent here has no effect on that dialog.
     */
    val subscriptionEvents = MutableLiveData<SubscriptionEvent>()
}
