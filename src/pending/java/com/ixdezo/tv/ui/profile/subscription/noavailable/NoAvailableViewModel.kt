/*
 * Supplies the state for the no-available-content screen by extending BaseSubscriptionViewModel
 * and implementing PurchaseFlowHost. The asset id is read once from SavedStateHandle into
 * assetData. Both the purchase call and the fragment's intents reuse it. The provide methods
 * expose the analytics tracker, UI state, disposables, user type provider and asset data through
 * the PurchaseFlowHost contract. Events passed to onSubscriptionEvent are pushed into
 * subscriptionEvents, where the fragment handles them alongside its own password events.
 * Suggestions come from the asset repository's LiveData, mapped through SuggestionMapper.
 */
package com.ixdezo.tv.ui.profile.subscription.noavailable

import account.AccountRepository

import analytics.AnalyticsTracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.y_2

import auth.AuthInMemoryStorage

import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.BaseSubscriptionViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.PromoUseCase
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.brimetec.data.asset.AssetSourceRepository
import com.brimetec.data.subscription.SubscriptionRepositoryImpl

import connection.ConnectionManager

import dagger.hilt.android.lifecycle.HiltViewModel

import ui.paymenterror.DisposableBag

import javax.inject.Inject

import mappers.SuggestionMapper

import purchase.PurchaseFlowHost
import purchase.PurchaseStateHandler

import repository.PurchaseRepository

import resources.ResourcesProvider

import subscription.SubscriptionManager

import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider

/**
 * Most dependencies are passed straight to BaseSubscriptionViewModel. Only assetRepository and
 * analyticsTracker are used directly in this class.
 */
@HiltViewModel
class NoAvailableViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val assetRepository: AssetSourceRepository,
    resourcesProvider: ResourcesProvider,
    productRepository: SubscriptionRepositoryImpl,
    private val accountRepository: AccountRepository,
    subscriptionManager: SubscriptionManager,
    private val analyticsTracker: AnalyticsTracker,
    connectionManager: ConnectionManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    purchaseRepository: PurchaseRepository,
    menuNavigationController: MenuNavigationController,
    promoUseCase: PromoUseCase
) : BaseSubscriptionViewModel(
    productRepository,
    subscriptionManager,
    resourcesProvider,
    promoUseCase,
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    purchaseRepository,
    menuNavigationController
),
    y_2,
    PurchaseFlowHost {

    /**
     * A MutableLiveData. Events from onSubscriptionEvent and
     * from the fragment are all sent through this one stream.
     */
    val subscriptionEvents = MutableLiveData<SubscriptionEvent>()

    /**
     * Only the id is filled in: name is blank, and type and calledFromUiType are null. When
     * asset_id_key is missing, the id falls back to an empty string.
     */
    val assetData: AssetData = AssetData(
        id = savedStateHandle.get<String>("asset_id_key") ?: "",
        name = "",
        type = null,
        calledFromUiType = null
    )
    /**
     * Declared after assetData, so assetData is already initialised when the handler receives this
     * view model.
     */
    val stateHandler = PurchaseStateHandler(this)
    override fun provideAnalyticsTracker(): AnalyticsTracker = analyticsTracker
    override fun provideUiState() = uiState
    override fun provideDisposables(): DisposableBag = disposables
    override fun provideUserTypeProvider(): UserTypeProvider = userTypeProvider
    /**
     * No available order is supplied for purchases started from this screen.
     */
    override fun provideAvailableOrder(): AvailableOrder? = null
    override fun provideAssetData(): AssetData = assetData
    override fun onSubscriptionEvent(event: SubscriptionEvent) {
        // setValue delivers synchronously to active observers and must run on the main thread.
        // While there are no active observers, only the latest event is kept, and it is delivered
        // once an observer becomes active.
        subscriptionEvents.setValue(event)
    }

    /**
     * The fragment also calls this from onViewCreated. Each call returns a new map result
     * wrapping the repository's suggestion data with SuggestionMapper.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getSuggestionData() = assetRepository.getSuggestionLiveData().map(SuggestionMapper(this, 16))
}
