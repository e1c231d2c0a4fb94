/*
 * Loads subscriptions into a read-only StateFlow and sends message events through a SharedFlow. A
 * load runs on each onStart and on each connected status callback. Every new load cancels the
 * running one, so only the latest result is published. For a blocked user the list is narrowed, or
 * a message event replaces it and the state keeps its previous value. The listener is added in
 * onStart and removed in onCleared.
 */
package com.ixdezo.tv.ui.profile.subscription.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.profile.subscription.list.usecase.SubscriptionsUseCase
import com.selletix.presentation.tv.packages.core.subscription.usecase.CheckUserBlockedUseCase
import orderstatus.OrderStatusListener as ConnectionListener
import events.ShowMessageEvent
import filter.FilterSubscriptionsForBlockedUserUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import content.banner.LiveChannelsSource as SubscriptionManager
import app.content.flow.ContentAreaFlowFactory
import payment.subscription.SubscriptionListData
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider

class SubscriptionListViewModel(
    private val subscriptionManager: SubscriptionManager,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val filterBlockedUserUseCase: FilterSubscriptionsForBlockedUserUseCase,
    private val userBlockedUseCase: CheckUserBlockedUseCase,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    resourceProvider: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    resourceProvider,
    menuNavigationController
), ConnectionListener {

    /**
     * Holds the running load so that the next loadSubscriptions call or onCleared can cancel it.
     */
    private var loadJob: Job? = null

    private val subscriptionsState = MutableStateFlow(SubscriptionListData.EMPTY)
    val subscriptionsReadFlow = subscriptionsState.asStateFlow()

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects eventsReadFlow
     * is dropped.
     */
    private val eventFlow = MutableSharedFlow<ShowMessageEvent>()
    val eventsReadFlow = eventFlow.asSharedFlow()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        subscriptionManager.addListener(this)
        loadSubscriptions()
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        loadJob = null
        subscriptionManager.removeListener(this)
    }

    /**
     * Only a true status triggers a reload; false is ignored and the current list stays in place.
     */
    override fun onOrderStatusChanged(connected: Boolean) {
        if (connected) {
            connectionState.clear()
            loadSubscriptions()
        }
    }

    private fun loadSubscriptions() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            try {
                fetchAndProcessSubscriptions()
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                handleError(ex)
            }

            // Reached after both success and a handled error, so the loading flag clears in both
            // cases.
            loadingState.postValue(false)
        }
    }

    private suspend fun fetchAndProcessSubscriptions() {
        val userIsBlocked = userBlockedUseCase()
        var subscriptions = subscriptionsUseCase()

        if (userIsBlocked) {
            // A blocked user needs at least one item with the ks or social payment flag, and only
            // items with the myPackages or ks flag are kept. Example: items [myPackages only,
            // social only] give true and a one-item list, while [myPackages only] gives false, so
            // the message is emitted.
            val hasAvailableSubscription = subscriptions.items.orEmpty().any {
                it.subscription.ksPaymentSystem || it.subscription.socialPaymentSystem
            }

            val filteredItems = subscriptions.items.orEmpty().filter {
                it.subscription.myPackages || it.subscription.ksPaymentSystem
            }

            if (!hasAvailableSubscription || filteredItems.isEmpty()) {
                eventFlow.emit(ShowMessageEvent(""))
                return
            }
            subscriptions = subscriptions.copy(
                items = filteredItems
            )
        }
        // Reached only when the user is not blocked or the filter kept at least one item.
        subscriptionsState.value = subscriptions
    }
}
