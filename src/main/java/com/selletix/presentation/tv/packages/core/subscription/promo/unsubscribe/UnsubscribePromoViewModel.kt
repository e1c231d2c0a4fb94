/*
 * Holds the state for the unsubscribe-promo screen as two LiveData streams of Unit, one for
 * progress and one for the result. It passes its remaining dependencies on to BaseViewModel. A
 * Unit stream carries no data, so an observer learns only that an event was posted.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe

import androidx.lifecycle.MutableLiveData
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import subscription.SubscriptionRepository as ScrollControllerFactory
import resources.ResourceProvider
import app.content.flow.ContentAreaFlowFactory
import usertype.UserTypeResourcesProvider
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage

class UnsubscribePromoViewModel(
    private val router: ScrollControllerFactory,
    @JvmField internal val resourcesProvider: ResourceProvider,

    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    messageProvider: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, messageProvider, menuNavigationController) {

    /**
     * Backed by a MutableLiveData; the public observable below exposes this same instance, not
     * a read-only copy.
     */
    private val progressState = MutableLiveData<Unit>()
    /**
     * No type is declared here, so callers see MutableLiveData<Unit> and can post values as well
     * as observe them.
     */
    val progressStateObservable = progressState

    private val resultState = MutableLiveData<Unit>()
    /**
     * Exposed the same way as progressStateObservable; the fragment observes it to react to a
     * result event.
     */
    val resultStateObservable = resultState


}
