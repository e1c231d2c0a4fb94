/*
 * Holds the state behind the promo unsubscribe dialog. It exposes two event streams: one carries
 * bare Unit signals, the other carries NavDirections. It passes five of its seven constructor
 * arguments up to BaseViewModel.
 */
package com.ixdezo.tv.ui.profile.subscription.promo.unsubscribe

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import subscription.SubscriptionRepository
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import app.content.flow.ContentAreaFlowFactory as DataProvider
import resources.ResourcesProvider
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider

/**
 * Only the repository and resources provider are kept as properties. The other five arguments go
 * straight to BaseViewModel in the order it declares them.
 */
class UnsubscribePromoViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val resourcesProvider: ResourcesProvider,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    dataProvider: DataProvider,
    menuNavigationController: MenuNavigationController,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    dataProvider,
    menuNavigationController,
) {

    /**
     * The public property is this same instance, typed as MutableLiveData, so whoever holds
     * actions can also post to it. A Unit value only marks that the event happened.
     */
    private val actionsEvent = MutableLiveData<Unit>()
    val actions: MutableLiveData<Unit> = actionsEvent

    /**
     * Each NavDirections posted here is a destination that the observing fragment navigates to.
     */
    private val navigationEvent = MutableLiveData<NavDirections>()
    val navigation: MutableLiveData<NavDirections> = navigationEvent
}
