/*
 * Loads the payment products for one asset, filters them by whether the user is blocked, publishes
 * them through LiveData, and may pick one promo popup to suggest. Construction starts the load: a
 * coroutine checks the blocked state, then an Rx request fetches the products, and on success a
 * main-scope coroutine filters and posts them. For unblocked users for whom isGuest() is false,
 * another coroutine picks the highest-ranked promo product. It then emits either a dialog
 * navigation event or a product and preview pair on promoSuggestion. Errors are turned into text
 * on errorMessage by the failure mapper, except that a blocked-user failure emits a close
 * navigation event.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import blockeduser.FilterProductsForBlockedUserUseCase
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import com.selletix.presentation.tv.packages.core.subscription.usecase.CheckUserBlockedUseCase
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveevent.LiveEvent
import orderstorage.OrderInMemoryStorage
import productlist.PaymentProductItem
import productlist.ProductListItem
import productlist.ProductsResult
import products.ProductRepository
import payment.PaymentState as PromoOrderIdProvider
import promopopup.PromoRepository
import configapi.RemoteConfigProvider
import tv.oneplusone.subscription.api.exception.UserBlockedException
import app.content.flow.ContentAreaFlowFactory as UserTypeResources
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider
import app.state5.BaseViewModel

class ProductListViewModel(
    savedStateHandle: SavedStateHandle,
    private val productRepository: ProductRepository,
    private val promoOrderIdProvider: PromoOrderIdProvider,
    private val failureOrderResultMapper: FailureOrderResultMapper,
    private val checkUserBlockedUseCase: CheckUserBlockedUseCase,
    private val filterProductsUseCase: FilterProductsForBlockedUserUseCase,
    private val promoRepository: PromoRepository,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val orderInMemoryStorage: OrderInMemoryStorage,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    userTypeResources: UserTypeResources,
    menuNavigationController: MenuNavigationController,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    userTypeResources,
    menuNavigationController,
) {

    /**
     * The screen must be opened with an "asset_data" argument, otherwise constructing the view
     * model throws a NullPointerException.
     */
    private val assetData = savedStateHandle.get<AssetData>("asset_data")!!
    /**
     * A missing flag counts as false, which keeps the bundle branch in toPromoSuggestion off.
     */
    private val shouldShowSpPlusBundle = savedStateHandle.get<Boolean>("should_show_sp_plus_bundle") ?: false

    private val _productsResult = MutableLiveData<ProductsResult>()
    val productsResult: LiveData<ProductsResult> = _productsResult

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * Both shared flows have no replay or buffer, so a value emitted while nothing collects is
     * dropped rather than kept for a later collector.
     */
    private val _promoSuggestion = MutableSharedFlow<Pair<AvailableOrder, PromoPopupPreview>>()
    val promoSuggestion = _promoSuggestion.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<SubscriptionNavigationEvent>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    val screenEvent = LiveEvent()

    /**
     * The order of this list is the promo priority used by checkPromo, and membership in it
     * decides whether a product can trigger a promo at all.
     */
    private val promoProductIds = listOf(
        "61278495e1540ac891dccb4e", // Super Power
        "5d83916cae54539f12d901ed", // Light Start
        "64ad4a96e4b07101460517da", // Plus
        "68428e5bfe14caaa4cefafb1", // Kino Ultra
        "673bafd60c54517e1f6f3e04", // Nasnaga
    )

    init {
        loadPaymentProducts()
    }

    private fun loadPaymentProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            // The blocked check finishes before the product request starts, so the same value
            // drives filtering and the promo decision.
            val isBlocked = checkUserBlockedUseCase()

            // Callbacks run on an io thread, which is why results go out with postValue, and the
            // disposable is kept in disposables.
            productRepository.getPaymentProducts(assetData.id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = { error ->
                        _errorMessage.postValue(failureOrderResultMapper.map("", error))
                    },
                    onSuccess = { result ->
                        handlePaymentProductsResult(result, isBlocked)
                    },
                )
                .also { disposables.add(it) }
        }
    }

    private fun handlePaymentProductsResult(data: ProductsResult, isBlocked: Boolean) {
        viewModelScope.launch {
            // The result's onSuccess and onFailure branches are exclusive, so each load either
            // posts products or reports one failure, never both.
            filterProductsUseCase(data, isBlocked)
                .onSuccess { filtered ->
                    if (!isBlocked && !userTypeProvider.isGuest()) {
                        // The promo check receives the product list as fetched, not the filtered
                        // one, and runs in its own coroutine, so it does not hold up posting the
                        // products.
                        checkPromo(data.products)
                    }
                    _productsResult.postValue(filtered)
                }
                .onFailure { error ->
                    if (error is UserBlockedException) {
                        _navigationEvents.emit(SubscriptionNavigationEvent.CloseBecauseNoAvailableSubscriptions)
                    } else {
                        _errorMessage.postValue(failureOrderResultMapper.map("", error))
                    }
                }
        }
    }

    private fun checkPromo(products: List<ProductListItem>) {
        viewModelScope.launch {
            // Products missing from promoProductIds sort first with index -1 but are skipped by
            // firstOrNull. For example, products at list positions 2 and 0 yield the one at
            // position 0.
            val product = products.asSequence()
                .filterIsInstance<PaymentProductItem>()
                .sortedBy { promoProductIds.indexOf(it.productId) }
                .firstOrNull { it.productId in promoProductIds }
                ?: return@launch

            val order = product.order
            // When this check holds, the dialog event is emitted and no promo popup is offered for
            // this load.
            if (order.isSuperPowerState2WithNoGrace()) {
                _navigationEvents.emit(SubscriptionNavigationEvent.OpenSuperPowerState2Dialog(order))
                return@launch
            }

            // The bundle suggestion is tried only when no preview exists for the chosen product's
            // own promo type.
            val suggestion = toPromoSuggestion(order) ?: superPowerBundleSuggestion() ?: return@launch
            _promoSuggestion.emit(suggestion)
        }
    }

    /**
     * Returns a suggestion only if the asset is allowed by config, a bundle preview exists, and
     * the stored current order has the first promoProductIds id and passes isOrderAvailable.
     */
    private suspend fun superPowerBundleSuggestion(): Pair<AvailableOrder, PromoPopupPreview>? {
        if (!isAssetAllowedByConfig()) return null // Skip if asset is not allowed

        val type = run {
            val stats = promoRepository.getPromoPopupPreview(
                "61278495e1540ac891dccb4e",
                PromoOrderType.SUPER_POWER_PLUS_BUNDLE,
                true
            )
            if (stats == null) return null
            stats
        }

        // The stored order is read on the IO dispatcher, and the availability check and pairing
        // run after returning to the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            orderInMemoryStorage.getCurrentOrder()
                ?.takeIf { it.productId == "61278495e1540ac891dccb4e" }
        }
            ?.takeIf { isOrderAvailable(it) }
            ?.let { it to type }
    }

    /**
     * Maps the order's product id to a promo type and pairs the order with its preview. It returns
     * null when the repository has no preview for that type, and unknown ids ask for NONE.
     */
    private suspend fun toPromoSuggestion(order: AvailableOrder): Pair<AvailableOrder, PromoPopupPreview>? {
        val type = when (order.productId) {
            "61278495e1540ac891dccb4e" -> when {
                // Branches are checked in order: an order that is both unpaid and has
                // b2bAccessRight 2 gets SUPER_POWER_STATE_2.
                order.purchasedButNotPayed -> PromoOrderType.SUPER_POWER_STATE_2
                order.b2bAccessRight == 2 -> PromoOrderType.SUPER_POWER_B2B
                // The order must also pass isOrderAvailable, which rejects the two cases above
                // anyway, so this adds the AVAILABLE status and the thank-you page condition.
                isAssetAllowedByConfig() && shouldShowSpPlusBundle && isOrderAvailable(order) -> PromoOrderType.SUPER_POWER_PLUS_BUNDLE
                else -> PromoOrderType.SUPER_POWER
            }
            "64ad4a96e4b07101460517da" -> PromoOrderType.PLUS
            "5d83916cae54539f12d901ed" -> PromoOrderType.LIGHT_START
            "68428e5bfe14caaa4cefafb1" -> PromoOrderType.KINO_ULTRA
            "673bafd60c54517e1f6f3e04" -> PromoOrderType.NASNAGA
            else -> PromoOrderType.NONE
        }

        val stats = promoRepository.getPromoPopupPreview(order.productId, type, true)
        if (stats == null) return null
        return order to stats
    }

    /**
     * Requires AVAILABLE status, no SUPERPOWER_WARNING thank-you page, no unpaid purchase and a
     * b2bAccessRight other than 2.
     */
    private fun isOrderAvailable(order: AvailableOrder): Boolean {
        return order.status == Order.Status.AVAILABLE &&
            order.thankYouPageType != ThankYouPageType.SUPERPOWER_WARNING && !order.purchasedButNotPayed &&
            order.b2bAccessRight != 2
    }

    fun isAssetAllowedByConfig(): Boolean {
        val firebaseConfig = remoteConfigProvider.provideFirebaseRemoteConfig()
        // Using the helper property that handles loading if null
        val bundleConfig = firebaseConfig.superPowerBundleConfig
        // When the bundle config is disabled, the list is empty, so every asset is rejected
        // whatever ids the config holds.
        val allowedIds = if (bundleConfig.isEnabled) bundleConfig.assetIds else emptyList()
        return allowedIds.contains(assetData.id)
    }
}
