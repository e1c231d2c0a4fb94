/*
 * Loads subscription packages for the list screen, turns clicks into navigation effects and keeps
 * the selected tab in its state. At creation it checks whether the user is blocked, fetches the
 * list data, filters the data by that flag and publishes it as screen state, or maps any failure
 * into a posted effect. Connect and details clicks resolve the clicked card to a subscription item
 * through the selected group and itemsByGroup, then post a payment route that is added to the back
 * stack.
 */
package com.selletix.presentation.tv.packages.core.subscription.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import period.PeriodFormatter
import domain.state.PackageCardUi
import on.NavIntentStore
import subscription.cart.SubscriptionItemFilter
import com.selletix.presentation.tv.core.api.base.viewmodel.BaseViewModel
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.core.subscription.list.deprecated.usecase.GetSubscriptionListDataUseCase
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.selletix.presentation.tv.packages.core.subscription.usecase.CheckUserBlockedUseCase
import on.BackPressed as CloseDialog
import navigation2.ContentModel
import on.PaymentStateUi
import navigation2.SubscriptionStateHost
import app.navigation.SubscriptionDetails
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow2.PageWithProduct
import app.flow2.SubscriptionFailureMapper
import payment.subscription.PaymentPackageItem as PackageItem
import resources.ResourceProvider
import ui.screen.Loading
import ui.screen.OnConnectClick
import ui.screen.OnDetailsClick
import ui.screen.OnDismiss
import ui.screen.OnTabSelected
import ui.screen.PackagesEvent as ScreenEvent
import ui.screen.PackagesUiState as ScreenState
import ui.screen.Success

class PackageListViewModel(
    savedStateHandle: SavedStateHandle,
    private val subscriptionsUseCase: GetSubscriptionListDataUseCase,
    private val filterSubscriptionsForBlockedUserUseCase: SubscriptionItemFilter,
    private val subscriptionUseCase: CheckUserBlockedUseCase,
    private val periodFormatter: PeriodFormatter,
    private val orderEventMapper: SubscriptionFailureMapper,
    private val failureOrderResultMapper: FailureOrderResultMapper,
    private val resourcesProvider: ResourceProvider,
) : BaseViewModel<ScreenState, ScreenEvent>(0), SubscriptionStateHost {

    /**
     * Single outlet for navigation effects: init failures, handleEvent and navigate all post here,
     * and getNavIntents exposes it.
     */
    private val effects = NavIntentStore()

    /**
     * Null when the saved state holds nothing under this key; connect and details clicks handle
     * that case differently.
     */
    private val subscriptionAssetId: String? = savedStateHandle["subscription_asset_id"]

    /**
     * Keyed by group tabId. Each list must be in the same order as that group's packagesRow.tabs,
     * because findSubscriptionItem pairs them by index. While the map is empty, every lookup
     * yields null and clicks do nothing.
     */
    var itemsByGroup: Map<String, List<PackageItem>> = emptyMap()

    override fun createInitialState(): ScreenState = Loading

    override fun getNavIntents()
        = effects.navIntents

    init {
        viewModelScope.launch {
            // Sets Loading before the work starts. On failure the state stays at Loading and only
            // an effect is posted.
            mutableState.update { Loading }

            runCatching {
                // The blocked check runs first, so if it throws, the list data is never fetched.
                val isUserBlocked = subscriptionUseCase.checkUserBlocked()
                val data = subscriptionsUseCase()
                filterSubscriptionsForBlockedUserUseCase.filterItems(isUserBlocked, data)
            }.onSuccess { filtered ->
                filtered.onSuccess { data ->
                    setState { data.toScreenState(this@PackageListViewModel) }
                }.onFailure {
                    val failure = failureOrderResultMapper.toOrderFailure("", it)
                    val event = orderEventMapper.mapFailure(failure)
                    effects.post(event)
                }
            }.onFailure {
                val failure = failureOrderResultMapper.toOrderFailure("", it)
                val event = orderEventMapper.mapFailure(failure)
                effects.post(event)
            }
        }
    }

    override suspend fun handleEvent(event: ScreenEvent) {
        when (event) {
            is OnConnectClick -> {
                // A card that can't be resolved ends the branch with no effect. The asset is
                // attached only when an asset id was passed in; otherwise the page carries null
                // assetData.
                findSubscriptionItem(event.selectedPackage)?.let { selectedItem ->
                    val asset =
                        subscriptionAssetId?.let { assetId ->
                            AssetData(
                                id = assetId,
                                title = selectedItem.product.displayName,
                                isPurchased = selectedItem.isRenewable,
                            )
                        }

                    val pageWithProduct =
                        PageWithProduct(
                            product = selectedItem.product,
                            assetData = asset,
                        )

                    // The product page is the route the payment flow opens.
                    pageWithProduct.let { contentModel ->
                        effects.post(
                            PaymentStateUi(
                                route = contentModel,
                                addToBackStack = true,
                            )
                        )
                    }
                }
            }

            is OnDetailsClick -> {
                // Unlike connect, details always builds an asset and substitutes an empty string
                // id when none was passed in.
                findSubscriptionItem(event.selectedPackage)?.let { packageItem ->
                    effects.post(
                        PaymentStateUi(
                            route =
                                SubscriptionDetails(
                                    subscription = packageItem,
                                    asset =
                                        AssetData(
                                            id = subscriptionAssetId ?: "",
                                            title = packageItem.product.displayName,
                                            isPurchased = packageItem.isRenewable,
                                        ),
                                ),
                            addToBackStack = true,
                        )
                    )
                }
            }

            is OnTabSelected -> {
                val newTabId = event.tabId
                // Tab selection is ignored while the screen is Loading or in any other state that
                // isn't Success.
                val currentSuccess = uiState.value as? Success ?: return

                // Skipping an unchanged id avoids emitting an identical state. The copy is built
                // from the snapshot read above, not from the value passed to update.
                if (currentSuccess.tabs.selectedId != newTabId) {
                    mutableState.update {
                        currentSuccess.copy(
                            tabs = currentSuccess.tabs.copy(selectedId = newTabId)
                        )
                    }
                }
            }

            is OnDismiss -> {
                // Posts BackPressed, which is imported here as CloseDialog.
                effects.post(CloseDialog)
            }
        }
    }

    private fun findSubscriptionItem(listItem: PackageCardUi): SubscriptionItem? {
        return (uiState.value as? Success)
            ?.selectedGroup()
            ?.let { group ->
                val index = group.packagesRow.tabs.indexOf(listItem)
                if (index >= 0) {
                    itemsByGroup[group.tabId]?.getOrNull(index)?.subscription
                } else {
                    null
                }
            }
    }

    override fun navigate(content: ContentModel, updateState: Boolean, replace: Boolean, clearBackStack: Boolean) {
        // Always forwards replace as true, whatever the caller passes; updateState and
        // clearBackStack pass through unchanged.
        effects.navigate(content, updateState, true, clearBackStack)
    }
}
