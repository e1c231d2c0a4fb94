/*
 * Loads a subscription's details for a profile screen and publishes results, errors and events
 * through LiveData. There are two entry points: a full subscription item, fetched through the
 * content-area repository, or an id, which the subscription service resolves to an item before the
 * item path runs. Both requests run on the io scheduler, deliver on the main thread and show the
 * loading indicator while they run. Reloading depends on the item remembered by the last item
 * load.
 */
package com.ixdezo.tv.ui.profile.subscription.details

import android.annotation.SuppressLint
import ak0.SessionProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandler
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.BannerActionHandler
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.tv.model.payment.SubscriptionItem
import bb0.ContentAreaDetails
import bb0.SubscriptionDetailsData
import content.groups.ContentAreaRepository
import db0.PaymentHandler
import auth.AuthInMemoryStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.state5.BaseViewModel
import s0.SubscriptionService
import content.banner.LiveChannelsSource as SubscriptionManager
import app.content.flow.ContentAreaFlowFactory as ProfileProvider
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider

class SubscriptionDetailsViewModel(
    private val subscriptionService: SubscriptionService,
    private val contentAreaRepository: ContentAreaRepository,
    private val paymentHandler: PaymentHandler,
    private val sessionProvider: SessionProvider,
    private val subscriptionManager: SubscriptionManager,
    private val bannerActionHandler: BannerActionHandler,
    private val deepLinkHandleUseCase: DeepLinkHandler,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    profileProvider: ProfileProvider,
    menuNavigationController: MenuNavigationController,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    profileProvider,
    menuNavigationController,
) {

    /**
     * Loaded content areas keyed by their id; a second area with the same id replaces the first.
     */
    private val contentAreas = mutableMapOf<Any, ContentAreaDetails>()
    val subscriptionDetailsLiveData = MutableLiveData<SubscriptionDetailsData>()
    val contentAreaLiveData = MutableLiveData<ContentAreaDetails>()
    val purchaseStatus = MutableLiveData<Any>()
    val errorStateLiveData = MutableLiveData<Throwable>()
    val navigationEventLiveData = MutableLiveData<Any>()
    val actionEventLiveData = MutableLiveData<Any>()
    val closeActivityEvent = MutableLiveData<Boolean>()

    /**
     * Set on every item load and read by reloadCurrentSubscription; while it is null, a reload
     * only refreshes and notifies.
     */
    private var selectedSubscription: SubscriptionItem? = null

    /**
     * Disposed in onCleared when it is not null.
     */
    private var subscriptionObserver: ConsumerSingleObserver<*>? = null

    fun loadSubscriptionDetails(subscription: SubscriptionItem) {
        // A null isUpaPromo counts as false, so the promo is marked purchased only when the flag
        // is explicitly true and the status is PURCHASED.
        val isUpaPromo = subscription.isUpaPromo == true && subscription.serviceStatus == Order.Status.PURCHASED
        if (isUpaPromo) {
            subscriptionManager.notifyOrderStatus(true)
            bannerActionHandler.promoState.promoPurchased = true
        }

        // Stored before the request starts, so a later reload still has the item even if this load
        // fails.
        selectedSubscription = subscription

        // doFinally hides the loading indicator on success, on error and on disposal alike.
        val disposable = contentAreaRepository.getSubscriptionDetails(subscription)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(
                this::onSubscriptionDetailsSuccess,
                this::onFailure
            )
        // Kept with the inherited disposables so it can be disposed together with the others.
        disposables.add(disposable)
    }

    fun loadSubscriptionDetails(subscriptionId: String) {
        // On success the resolved item goes into the item overload, which starts a second request
        // for the details.
        val disposable = subscriptionService.getSubscription(subscriptionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(
                this::loadSubscriptionDetails,
                this::onSubscriptionIdFailure
            )
        disposables.add(disposable)
    }

    private fun onSubscriptionDetailsSuccess(data: SubscriptionDetailsData) {
        subscriptionDetailsLiveData.setValue(data)
    }

    private fun onFailure(error: Throwable) {
        errorStateLiveData.setValue(error)
    }

    private fun onSubscriptionIdFailure(error: Throwable) {
        // Unlike onFailure, a failed lookup by id also posts the close event after the error is
        // posted.
        closeActivityEvent.postValue(true)
        errorStateLiveData.setValue(error)
    }

    /**
     * The result is ignored and errors are swallowed; only the side effect of the refresh matters
     * here.
     */
    @SuppressLint("CheckResult")
    fun refreshUserSubscriptions() {
        subscriptionManager.liveChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    /**
     * Order: refresh the subscriptions, signal the order status, then reload by product id. That
     * id is passed to the id overload, so a failed lookup also posts the close event.
     */
    fun reloadCurrentSubscription() {
        refreshUserSubscriptions()
        subscriptionManager.notifyOrderStatus(true)
        selectedSubscription?.productId?.let {
            loadSubscriptionDetails(it)
        }
    }

    private fun onContentAreaLoaded(contentArea: ContentAreaDetails) {
        // postValue lets this be called off the main thread; observers may see only the latest of
        // several quick posts.
        contentAreas[contentArea.id] = contentArea
        contentAreaLiveData.postValue(contentArea)
    }

    private fun onContentAreaError(error: Throwable) {
        errorStateLiveData.setValue(error)
    }

    fun setDeeplink(deeplink: String) {
        // Runs in viewModelScope, so handling is cancelled when the view model is cleared.
        viewModelScope.launch {
            deepLinkHandleUseCase.handleLink(deeplink)
        }
    }

    override fun onCleared() {
        // The observer is disposed before the base class runs its own cleanup.
        subscriptionObserver?.let { DisposableHelper.dispose(it) }
        super.onCleared()
    }
}
