/*
 * Drives a subscription details screen. It finds a subscription by id or takes one directly, then
 * combines the product's content area with the account balance into SubscriptionDetailsData. It
 * loads each tab's content area on demand and keeps loaded areas in an in-memory cache. Each Rx
 * load runs on the io scheduler, delivers on the main thread and reports to one of the LiveData
 * fields, with failures going to errors. A load by id feeds the found item into the item overload,
 * so one lookup starts a second request. Every navigation method routes through the overridden
 * navigate into a NavIntentStore, whose intents are read through getNavIntents.
 */
package com.selletix.presentation.tv.packages.core.subscription.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.x_2
import app.state4.SubscriptionRepository
import app.state5.BaseViewModel
import com.selletix.presentation.tv.packages.core.subscription.details.model.SubscriptionButton
import app.model.subscription.ContentAreaData as SubscriptionContentArea
import app.model.subscription.SubscriptionDetailsData
import app.image2.UserRoleChecker
import usertype.UserTypeResourcesProvider
import app.content.flow.ContentAreaFlowFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.packages.api.model.order.OrderStatusUi
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.brimetec.data.network.wildfire.MultiCallbackAdapter
import content.banner.LiveChannelsSource
import contentarea.ContentAreaRepository
import content.groups.SubscriptionPurchaseRepository
import on.NavIntentStore
import navigation2.SubscriptionStateHost
import navigation2.ContentModel
import auth.AuthInMemoryStorage
import operators.SingleOperator as ChainedSingle
import io.reactivex.internal.operators.observable.ObservableToListSingle as CollectingSingle
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.audio.ConsumerAdapter
import app.audio.ConsumerAdapter as SubscribeConsumer
import o90.MultiFunction
import o90.DelegateAdapter
import app.balance.Balance2
import app.navigation.FinishDestination
import app.navigation.FinishWithResultDestination
import app.subscription2.SubscriptionDetailsAction
import app.subscription2.SubscriptionDetailsReset
import app.model.subscription.Vod2
import app.navigation.AssetDetail
import app.navigation.CallbackMe
import app.navigation.ChannelLive
import app.navigation.PurchaseProduct
import app.navigation.SubscriptionList
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

class SubscriptionDetailsViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val purchaseRepository: SubscriptionPurchaseRepository,
    private val contentAreaRepository: ContentAreaRepository,
    private val roomSource: x_2,
    private val subscriptionManager: LiveChannelsSource,
    private val bannerActionHandler: PromoBannerManager,
    private val deepLinkHandleUseCase: DeepLinkHandleUseCase,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) :
    BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory, menuNavigationController),
    SubscriptionStateHost {

    /**
     * Holds the navigation intents produced by navigate; getNavIntents exposes them to the host.
     */
    private val contentStateStore = NavIntentStore()
    /**
     * Cache of loaded content areas keyed by contentAreaId. Entries are added only in
     * onContentAreaSuccess, and loadContentArea reuses them without making a new request.
     */
    private val contentAreas = mutableMapOf<String, SubscriptionContentArea>()
    /**
     * The one in-flight content area request. It is kept apart from disposables so it can be
     * disposed whenever another tab is chosen, and again in onCleared.
     */
    private var contentAreaDisposable: ConsumerSingleObserver<*>? = null
    /**
     * Last subscription passed to loadSubscriptionDetails(SubscriptionItem). reloadSubscription
     * reads its productTitle and skips the details lookup while this is null.
     */
    private var selectedSubscription: SubscriptionItem? = null
    /**
     * Set on the main thread by onSubscriptionDetailsSuccess with the combined details data.
     */
    private val subscriptionDetailsState = MutableLiveData<SubscriptionDetailsData>()
    val subscriptionDetails: MutableLiveData<SubscriptionDetailsData> = subscriptionDetailsState
    private val contentAreaState = MutableLiveData<SubscriptionContentArea?>()
    val contentArea: MutableLiveData<SubscriptionContentArea?> = contentAreaState
    private val buttonState = MutableLiveData<List<SubscriptionButton>>()
    val buttons: MutableLiveData<List<SubscriptionButton>> = buttonState
    /**
     * Receives the failures of the live channel, id lookup, details and content area loads.
     */
    private val errorEvent = MutableLiveData<Throwable>()
    val errors: MutableLiveData<Throwable> = errorEvent

    /**
     * Refreshes live channels. The emitted value is ignored, so only a failure has a visible
     * effect, through errors.
     */
    fun loadLiveChannels() {
        subscriptionManager.liveChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { onFailure(it) })
    }

    /**
     * Looks the subscription up by id and hands the found item to the SubscriptionItem overload,
     * which starts its own details load. A failed lookup goes to onSubscriptionIdFailure rather
     * than onFailure.
     */
    fun loadSubscriptionDetails(subscriptionId: String) {
        val repository = subscriptionRepository
        val scheduled = repository.findSubscription(subscriptionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val withSubscribeAction = scheduled.doOnSubscribe(SubscribeConsumer(16, SubscriptionDetailsAction(this, 1 + 1)))
        // SingleDoFinally runs the reset action when the Single succeeds, fails or is disposed, so
        // the action run on subscribe is matched by its reset in each outcome.
        val single = io.reactivex.internal.operators.single.SingleDoFinally(withSubscribeAction, SubscriptionDetailsReset(this, 1))
        val onSubscriptionLoaded: (SubscriptionItem) -> Unit = this::loadSubscriptionDetails
        disposables.add(
            single.subscribe(
                ConsumerAdapter(6, onSubscriptionLoaded),
                ConsumerAdapter(7, this::onSubscriptionIdFailure)
            )
        )
    }

    /**
     * Refreshes live channels and order status, then reloads details if a subscription was
     * selected. Its productTitle is passed to the id-based overload, so the reload goes through
     * findSubscription again.
     */
    fun reloadSubscription() {
        loadLiveChannels()
        subscriptionManager.notifyOrderStatus(true)
        selectedSubscription?.productTitle?.let { loadSubscriptionDetails(it) }
    }

    fun loadSubscriptionDetails(subscription: SubscriptionItem) {
        // Only a cancellable subscription in PURCHASED status pushes the order status and marks
        // the promo banner order. The details load below runs in either case.
        if (subscription.isCancellable && subscription.orderStatus == OrderStatusUi.PURCHASED) {
            subscriptionManager.notifyOrderStatus(true)
            bannerActionHandler.setPromoBannerShownOrder(true)
        }
        // Stored before the request starts, so reloadSubscription sees this subscription even if
        // the load fails.
        selectedSubscription = subscription
        val repository = purchaseRepository
        val balanceProvider = repository.balanceFormatter
        val productContentArea = repository.session.getProductContentArea(subscription.productTitle.orEmpty())
        // A failed balance request leaves the header without a balance.
        val balance = balanceProvider.getBalanceMaybe().map { listOf(Balance2(it.value)) }.toSingle(emptyList())
            .onErrorReturnItem(emptyList())
        // zipWith waits for both the content area and the balance list. An empty Maybe becomes
        // emptyList through toSingle, so firstOrNull passes null to toDetailsData, while one
        // balance arrives as a Balance2 of its value. A failed content area fails the whole
        // Single, which then goes to onFailure.
        val scheduled = productContentArea
            .zipWith(balance) { areas, balances -> subscription.toDetailsData(areas, balances.firstOrNull(), repository) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val withSubscribeAction = scheduled.doOnSubscribe(SubscribeConsumer(15, SubscriptionDetailsAction(this, 1)))
        val single = io.reactivex.internal.operators.single.SingleDoFinally(withSubscribeAction, SubscriptionDetailsReset(this, 0))
        disposables.add(
            single.subscribe(
                ConsumerAdapter(4, this::onSubscriptionDetailsSuccess),
                ConsumerAdapter(5, this::onFailure)
            )
        )
    }

    /**
     * Shows a tab's content area, either from the cache or from a new request whose result
     * onContentAreaSuccess caches.
     */
    fun loadContentArea(contentAreaId: String) {
        val areas = contentAreas
        // Disposing the previous request first means a slow response for an earlier tab cannot
        // replace the area of the tab now selected.
        contentAreaDisposable?.let { DisposableHelper.dispose(it) }
        // A content area that was loaded before is taken from the cache
        if (areas[contentAreaId] != null) {
            contentAreaState.postValue(areas[contentAreaId])
        } else {
            // Groups are fetched, each with its first assets, and collected into one
            // SubscriptionContentArea.
            val scheduled = purchaseRepository.loadContentArea(contentAreaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val withSubscribeAction = scheduled.doOnSubscribe(SubscribeConsumer(17, SubscriptionDetailsAction(this, 0)))
            val single = io.reactivex.internal.operators.single.SingleDoFinally(withSubscribeAction, SubscriptionDetailsReset(this, 2))
            // The cast relies on the two-consumer subscribe returning a ConsumerSingleObserver;
            // any other Disposable type would throw a ClassCastException here.
            contentAreaDisposable = single.subscribe(
                ConsumerAdapter(8, this::onContentAreaSuccess),
                ConsumerAdapter(9, this::onFailure)
            ) as ConsumerSingleObserver<*>
        }
    }

    fun setDeeplink(deeplink: String) {
        // Runs in viewModelScope, so the deep link check is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            deepLinkHandleUseCase.checkDeepLink(deeplink)
        }
    }

    /** Opens the details of a video of the subscription's content. */
    fun openContentDetails(asset: Vod2) {
        navigate(AssetDetail(asset), true, true, false)
    }

    /** Starts live playback of a channel of the subscription's content. */
    fun openChannel(channelId: String) {
        navigate(ChannelLive(channelId), true, true, false)
    }

    /** Starts the purchase of the product for the asset the screen was opened for. */
    fun purchaseProduct(product: AvailableOrderUi, assetData: AssetData, isPromo: Boolean) {
        navigate(PurchaseProduct(product, assetData, isPromo), true, true, false)
    }

    fun showCallbackScreen(callbackType: SubscriptionCallbackType) {
        navigate(CallbackMe(callbackType), true, true, false)
    }

    /**
     * After a purchase whose payment was still pending: order status is pushed and the order's
     * subscription is looked up again, so the screen shows the status the server now reports.
     */
    fun checkOrderStatus(orderId: String) {
        subscriptionManager.notifyOrderStatus(true)
        loadSubscriptionDetails(orderId)
    }

    /** Opens the asset the screen was opened for: the payment flow closes back to it. */
    fun openAsset(assetId: String) {
        navigate(FinishDestination.INSTANCE, true, true, false)
    }

    /** After a purchase, the flow closes with its result, so the asset it was opened for plays. */
    fun startWatching() {
        navigate(FinishWithResultDestination.INSTANCE, true, true, false)
    }

    /** Opens the subscription list, for no particular asset. */
    fun openSubscriptions() {
        navigate(SubscriptionList(""), true, true, false)
    }

    /**
     * setValue is enough here because the Single observes on the main thread.
     */
    private fun onSubscriptionDetailsSuccess(data: SubscriptionDetailsData) {
        subscriptionDetailsState.setValue(data)
    }

    private fun onSubscriptionIdFailure(error: Throwable) {
        // An id lookup failure sets loadingState to false as well as emitting the error.
        loadingState.postValue(false)
        errorEvent.setValue(error)
    }

    /**
     * Caches the area under the id the area itself carries, not the id that was requested, then
     * publishes it. A later loadContentArea for that id then skips the request.
     */
    private fun onContentAreaSuccess(area: SubscriptionContentArea) {
        contentAreas[area.contentAreaId] = area
        contentAreaState.postValue(area)
    }

    private fun onFailure(error: Throwable) {
        errorEvent.setValue(error)
    }

    /**
     * Returns the intents recorded by contentStateStore, as SubscriptionStateHost requires.
     */
    override fun getNavIntents() =
        contentStateStore.navIntents

    /**
     * Every navigation call goes into contentStateStore. The saveHistory argument is not
     * forwarded; true is always passed in its place.
     */
    override fun navigate(contentModel: ContentModel, isPlayerFlow: Boolean, saveHistory: Boolean, showEpg: Boolean) {
        contentStateStore.navigate(contentModel, isPlayerFlow, true, showEpg)
    }

    /**
     * contentAreaDisposable is not part of disposables, so it is disposed here explicitly before
     * super.onCleared().
     */
    override fun onCleared() {
        contentAreaDisposable?.let { DisposableHelper.dispose(it) }
        super.onCleared()
    }
}
