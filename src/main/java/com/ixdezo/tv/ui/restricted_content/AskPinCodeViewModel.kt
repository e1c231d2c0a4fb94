/*
 * Adds a PIN check on top of the subscription base view model and passes the connection,
 * user-role, auth, content-area and menu-navigation dependencies to that base. The dialog fragment
 * calls checkPinCode and observes pinCodeValidationEvents.
 */
package com.ixdezo.tv.ui.restricted_content

import androidx.lifecycle.MutableLiveData
import app.connection.ConnectionMonitor
import com.selletix.presentation.tv.core.xml.base.event.RestrictedContentEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.subscription.payment.BaseSubscriptionViewModel
import auth.AuthInMemoryStorage
import app.pincode.PinCodeCheckUseCase as AnalyticsTracker
import resources.ResourceProvider
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.dispatch2.DispatchAction

class AskPinCodeViewModel(
    val contentInteractor: AnalyticsTracker,
    @JvmField val resourcesProvider: ResourceProvider,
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
     * This is mutable so results can be posted into it, and exposed so the fragment can observe
     * it. The fragment acts only on PinCodeConfirmed.
     */
    @JvmField val pinCodeValidationEvents = MutableLiveData<RestrictedContentEvent>()

    /** Checks the entered PIN with the server; the answer comes as [pinCodeValidationEvents] or an error message. */
    fun checkPinCode(pinCode: String) {
        // The entered code and this view model are handed to a DispatchAction that is invoked at
        // once rather than stored. The method returns nothing, so callers must watch the LiveData
        // for the outcome.
        DispatchAction(20, this, pinCode).invoke()
    }
}
