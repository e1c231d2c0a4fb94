/*
 * Loads the subscription list into uiState, reloads it when the order status changes, and forwards
 * navigation intents. onStart registers this object as a listener on subscriptionManager and
 * starts a load; onOrderStatusChanged(true) clears the state and loads again; onCleared cancels
 * the running load and unregisters. Each load runs on the IO dispatcher. It checks whether the
 * user is blocked, fetches the list data, then filters it by that flag. A blocked-user failure
 * becomes a UserBlockedState intent on itemsController, and other failures go to handleError.
 */
package com.selletix.presentation.tv.packages.core.subscription.list.deprecated

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage as AuthDataStore
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.packages.core.subscription.list.deprecated.usecase.GetSubscriptionListDataUseCase
import com.selletix.presentation.tv.packages.core.subscription.usecase.CheckUserBlockedUseCase
import on.UserBlockedState
import app.content.flow.ContentAreaFlowFactory as CurrentContentAreaProvider
import orderstatus.OrderStatusListener as SubscriptionListContract
import navigation2.ContentModel
import navigation2.SubscriptionStateHost
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import on.NavIntentStore
import subscription.cart.SubscriptionItemFilter as FilterBlockedUsersUseCase
import payment.subscription.SubscriptionListData
import content.banner.LiveChannelsSource as SubscriptionManager
import tv.oneplusone.subscription.api.exception.UserBlockedException
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import app.state5.BaseViewModel

class SubscriptionListViewModel(
    private val subscriptionManager: SubscriptionManager,
    private val deprecatedSubscriptionListUseCase: GetSubscriptionListDataUseCase,
    private val filterSubscriptionsForBlockedUserUseCase: FilterBlockedUsersUseCase,
    private val checkUserBlockedUseCase: CheckUserBlockedUseCase,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthDataStore,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    currentContentAreaProvider: CurrentContentAreaProvider,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    currentContentAreaProvider,
    menuNavigationController
),
    SubscriptionListContract,
    SubscriptionStateHost {

    /**
     * Receives both forwarded navigation calls and the blocked-state intent, and its stream is
     * what getNavIntents exposes.
     */
    private val itemsController = NavIntentStore()
    /**
     * Starts EMPTY and is reset to EMPTY on every refresh, so old items are not kept while a
     * reload runs.
     */
    private val uiState = MutableStateFlow(value = SubscriptionListData.EMPTY)
    /**
     * Holds the current load so a new load or onCleared can cancel it.
     */
    private var loadJob: Job? = null

    private suspend fun fetchAndProcessSubscriptions() {
        // The blocked check runs first because its result is passed to the filter together with
        // the fetched data. An exception thrown by this check or by the fetch propagates to the
        // runCatching in loadSubscriptions.
        checkUserBlockedUseCase.checkUserBlocked()
            .let { userIsBlocked ->
                deprecatedSubscriptionListUseCase.invoke()
                    .let { subscriptionListData ->
                        filterSubscriptionsForBlockedUserUseCase
                            .filterItems(userIsBlocked, subscriptionListData)
                            .onSuccess { processedData ->
                                uiState.value = processedData
                            }
                            .onFailure { error ->
                                if (error is UserBlockedException) {
                                    // A UserBlockedException from the filter is not reported as an
                                    // error. A UserBlockedState(false) intent is posted instead.
                                    itemsController.post(UserBlockedState(false))
                                } else {
                                    handleError(error)
                                }
                            }
                    }
            }
    }

    private fun loadSubscriptions() {
        // Cancelling first keeps at most one load started by this object running at a time.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(context = Dispatchers.IO) {
            // Posted rather than set because this coroutine runs on the IO dispatcher, not the
            // main thread.
            loadingState.postValue(true)

            runCatching {
                fetchAndProcessSubscriptions()
            }.onFailure { error ->
                if (error is CancellationException) throw error
                handleError(error)
            }

            // Reached after a success or a handled failure, so the loading flag is cleared in both
            // cases.
            loadingState.postValue(false)
        }
    }

    override fun onOrderStatusChanged(refresh: Boolean) {
        if (refresh) {
            // Only a refresh request clears and reloads; a false flag leaves the current list
            // untouched.
            uiState.value = SubscriptionListData.EMPTY
            loadSubscriptions()
        }
    }

    override fun getNavIntents() = itemsController.navIntents

    override fun navigate(
        item: ContentModel,
        isSelected: Boolean,
        isForced: Boolean,
        isInitial: Boolean
    ) {
        // The third flag is always passed on as true.
        itemsController.navigate(item, isSelected, true, isInitial)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Registration lets onOrderStatusChanged receive updates, and it is undone in onCleared.
        subscriptionManager.addListener(this)
        loadSubscriptions()
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        loadJob = null
        subscriptionManager.removeListener(this)
    }
}
