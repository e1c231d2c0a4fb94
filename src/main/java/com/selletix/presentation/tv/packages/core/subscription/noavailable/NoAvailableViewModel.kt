/*
 * Backs the no-available-content screen as a PaymentBaseViewModel that also acts as the
 * SubscriptionView its payment helpers read from. It keeps the asset id from saved state and
 * relays fragment events through subscriptionEventLiveData. It also wraps the suggestion storage's
 * LiveData in Result. At construction it registers a listener with the subscription manager and
 * copies each order-status change into subscriptionStatusData, then unregisters the listener in
 * onCleared.
 */
package com.selletix.presentation.tv.packages.core.subscription.noavailable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import auth.AuthInMemoryStorage
import content.banner.LiveChannelsSource
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.PaymentBaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import mapping.SubscriptionMapper
import app.subscription.payment.SubscriptionRouter
import app.subscription.payment.SubscriptionView
import resources.ResourceProvider
import zk.SuggestionStore as SuggestionInMemoryStorage
import loader.AsyncLoaderConfig
import app.image2.Placeholder
import app.image2.UserRoleChecker
import orderstatus.OrderStatusListener
import io.reactivex.disposables.CompositeDisposable

@Suppress("LongParameterList")
class NoAvailableViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val suggestionStorage: SuggestionInMemoryStorage,
    resourcesProvider: ResourceProvider,
    productRepository: SubscriptionOrderRepository,
    private val subscriptionRepository: SubscriptionMapper,
    subscriptionManager: LiveChannelsSource,
    private val eventTracker: AsyncLoaderConfig,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    orderPromoSubscriptionInteractor: OrderPromoSubscriptionInteractor
) : PaymentBaseViewModel(
    productRepository = productRepository,
    subscriptionManager = subscriptionManager,
    resourcesProvider = resourcesProvider,
    orderPromoSubscriptionInteractor = orderPromoSubscriptionInteractor,
    connectionManager = connectionManager,
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    contentAreaFlowFactory = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController
), LifecycleObserver, SubscriptionView {

    /**
     * These SubscriptionView getters, with the ones below, hand out constructor dependencies, the
     * base class's disposables and its loading state.
     */
    override fun getPinInfo(): AsyncLoaderConfig = eventTracker
    override fun getPaymentState(): CompositeDisposable = disposables
    override fun getSubscriptionStatus(): UserRoleChecker = userTypeProvider

    /**
     * postEvent uses setValue, so events must be posted on the main thread. The LiveData keeps the
     * last event, which a newly attached observer will receive.
     */
    val subscriptionEventLiveData = MutableLiveData<SubscriptionEvent>()
    /**
     * A missing asset_id_key yields an empty id instead of failing, unlike the activity, which
     * requires the key.
     */
    private val assetData = AssetData(
        savedStateHandle.get<String>("asset_id_key").orEmpty(),
        ""
    )

    /**
     * Property initializers run in declaration order. When this router receives this,
     * subscriptionStatusData and orderStatusListener below are still unset.
     */
    private val subscriptionActions = SubscriptionRouter(this)

    override fun getAvailableOrder(): AvailableOrderUi? = null
    override fun getLoadingState(): MutableLiveData<Boolean?> = loadingState
    override fun getAssetData(): AssetData = assetData
    override fun postEvent(event: SubscriptionEvent) {
        subscriptionEventLiveData.setValue(event)
    }

    /**
     * Each call maps the storage LiveData anew, and every stored value is wrapped as a success, so
     * observers never see a failure Result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getSuggestionData(): LiveData<Result<zk.ConsumableEvent<com.ixdezo.android.domain.model.menu.service.PurchaseResolverData.Suggestion>>> =
        suggestionStorage.getSuggestionLiveData().map { suggestion -> Result.success(suggestion) }

    /** The order status the subscription manager reports while the screen is open. */
    val subscriptionStatusData = MutableLiveData<Boolean>()

    /**
     * postValue lets the manager report from any thread. If several reports arrive before the main
     * thread runs, only the last one is delivered.
     */
    private val orderStatusListener = object : OrderStatusListener {
        override fun onOrderStatusChanged(isOrdered: Boolean) {
            subscriptionStatusData.postValue(isOrdered)
        }
    }

    /**
     * This init must come after the orderStatusListener declaration, so the listener is already
     * built when it is registered.
     */
    init {
        subscriptionManager.addListener(orderStatusListener)
    }

    /**
     * Removing the listener stops the manager from posting into this cleared view model.
     */
    override fun onCleared() {
        subscriptionManager.removeListener(orderStatusListener)
        super.onCleared()
    }
}
