/*
 * Loads the offers that can be bought for one asset, turns them into a screen state and reports
 * every other outcome as a navigation intent. The constructor starts one of two loads: the asset's
 * payment products, or tier-upsell products when saved state holds an upsell criterion. Both loads
 * check whether the user is blocked first and then go through handlePaymentProductsResult. That
 * method filters the products and either posts an intent for an empty or failed result, or stores
 * the result and emits the SuccessState that toViewState builds. It may also start checkPromo,
 * which can post a promo popup. viewStateFlow is the shared state, and its isFetchingTariff flag
 * stops navigateToFirstTariff from running twice at once.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.products

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import c70.AvailableOrdersRepository
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.field.PromoOrderTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageTypeUi
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.OrderStatusUi
import com.selletix.presentation.tv.packages.core.subscription.payment.model.ProductSectionTypeUi
import com.selletix.presentation.tv.packages.core.subscription.usecase.CheckUserBlockedUseCase
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import failure.SubscriptionFailureMapper
import app.firebase.RemoteConfigRepository
import app.firebase.configsHolder
import app.firebase.superPowerBundleConfig
import payment.ui.PackagesSectionUi as PackagesSection
import ex.PaymentProducts
import payment.ui.ProductsSectionUi as ProductsSection
import ex.TariffItemSource
import productresult.ProductsSuccess as TierUpsellProducts
import productresult.ProductsEmpty as TierUpsellUnavailable
import app.ui.product.ProductCardUi as ProductItemUi
import app.tv.cards.FeatureDependencies as SuggestionsRepository
import com.selletix.presentation.tv.packages.core.subscription.payment.products.GetTierUpsellProductsUiProvider as TierUpsellProductsProvider
import app.tv.base.ProductListLoadingState as LoadingState
import app.tv.base.PackageState
import app.tv.base.Success as SuccessState
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import auth.AuthInMemoryStorage
import app.serial.InstanceHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import on.NavIntentStore
import subscription.cart.FilterProductsForBlockedUserUseCase
import on.PaymentStateUi
import navigation2.ContentModel as ScreenState
import navigation2.SubscriptionStateHost
import on.UserBlockedState
import pm0.toPromoOrderType
import app.state5.BaseViewModel
import payment.PaymentState as PaymentStateProvider
import app.io.buffer.ContextProvider
import tv.oneplusone.subscription.api.exception.UserBlockedException
import tv.toAvailableOrderUi as toUi
import resources.ResourcesProvider
import promodata.PromoRepository
import app.tabs.model.TabUi
import app.tabs.model.TabsUi
import app.content.flow.ContentAreaFlowFactory
import app.tv.packages.TabItems
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import app.flow2.FeatureUnavailable
import app.flow2.CallbackMe as NoAvailableSubscriptionsState
import app.flow2.SubscriptionFailureMapper as OrderResultEventMapper
import app.flow2.PaymentMethods
import app.flow2.PromoPopup
import app.flow2.SuperPowerState2 as SuperPowerState
import app.flow2.FailedLoadData
import app.dispatch2.DispatchAction

/**
 * The first group of constructor parameters is kept for this class's own work; the last five are
 * only handed to BaseViewModel.
 */
class ProductListViewModel(
    savedStateHandle: SavedStateHandle,
    private val suggestionsRepository: SuggestionsRepository,
    private val tierUpsellRepository: TierUpsellProductsProvider,
    private val promoOrderIdProvider: PaymentStateProvider,
    private val failureOrderResultMapper: SubscriptionFailureMapper,
    private val orderResultEventMapper: OrderResultEventMapper,
    private val analyticsNavigationEventListener: AnalyticsNavigationEventListener,
    private val blockedUserCheckUseCase: CheckUserBlockedUseCase,
    private val filterProductsForBlockedUserUseCase: FilterProductsForBlockedUserUseCase,
    private val promoRepository: PromoRepository,
    private val remoteConfigProvider: InstanceHolder<RemoteConfigRepository>,
    private val availableOrderProvider: InstanceHolder<AvailableOrdersRepository>,
    private val tariffsProvider: b_2,
    private val resourcesProvider: ResourcesProvider,
    private val contextProvider: ContextProvider,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : SubscriptionStateHost, BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {
    /**
     * Every outcome that leaves this screen goes through this one queue: errors, blocked-user and
     * empty-offer states, promo popups and payment-method navigation.
     */
    private val eventDispatcher = NavIntentStore()

    /** The screen's own intents (back, close, details) reach the flow host through this queue. */
    internal val navigator: NavIntentStore
        get() = eventDispatcher

    /**
     * The asset is a required argument; if "asset_data" is missing from saved state, construction
     * throws.
     */
    internal val assetData: AssetData = savedStateHandle.get<AssetData>("asset_data")!!
    /**
     * When the key is absent, the SuperPower plus bundle is not offered.
     */
    private val shouldShowSpPlusBundle: Boolean = savedStateHandle.get<Boolean>("should_show_sp_plus_bundle") ?: false
    /**
     * A non-null criterion makes init take the upsell load path and changes the filtering, title,
     * tabs and promo checks in toViewState and handlePaymentProductsResult.
     */
    private val tierUpsellCriteria: TierUpsellCriteriaUi? = com.bumptech.glide.c_2.o(savedStateHandle)
    /**
     * The upsell load receives this as an empty string when it is absent.
     */
    private val targetQuality: String? = savedStateHandle.get<String>("target_quality")
    /**
     * Installed on both load coroutines, so an exception thrown inside them reaches handleError
     * instead of crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    /**
     * Starts as LoadingState and becomes a SuccessState after the first non-empty result;
     * setFetchingTariff leaves any other state untouched.
     */
    internal val viewStateFlow: MutableStateFlow<PackageState> = MutableStateFlow(LoadingState)
    val viewStateCollector = viewStateFlow.asStateFlow()

    /**
     * Read only when toViewState runs, so a change takes effect at the next rebuild from
     * lastProductsResult.
     */
    var isAdditionalOffers: Boolean = false
    /**
     * Set only when filtering succeeds and at least one offer or tariff is left.
     */
    internal var lastProductsResult: PaymentProducts? = null
    /**
     * Keeps the chosen tab across rebuilds; NONE means nothing has been chosen yet, and
     * toViewState then picks a default.
     */
    internal var selectedSection: ProductSectionTypeUi = ProductSectionTypeUi.NONE

    /**
     * The position in this list is the promo priority used by checkPromo, so index 0 wins over the
     * rest.
     */
    private val promoOrderIds = listOf(
        SUPERPOWER_ORDER_ID,
        LIGHT_START_ORDER_ID,
        PLUS_ORDER_ID,
        KINO_ULTRA_ORDER_ID,
        NASNAGA_ORDER_ID
    )

    /**
     * Exactly one load path runs for each instance, decided once from saved state.
     */
    init {
        if (tierUpsellCriteria == null) {
            loadProductsForAsset()
        } else {
            loadTierUpsellProducts(tierUpsellCriteria)
        }
    }

    /**
     * The flow host collects this screen's intents from the same queue that navigator exposes.
     */
    override fun getNavIntents() = eventDispatcher.navIntents

    override fun navigate(state: ScreenState, isImmediate: Boolean, isForced: Boolean, isReplacing: Boolean) {
        // The third flag is always passed on as true
        eventDispatcher.navigate(state, isImmediate, true, isReplacing)
    }

    /**
     * The blocked check finishes before the products request is subscribed, so the result handler
     * always knows the flag. The subscription is added to disposables rather than held here.
     */
    private fun loadProductsForAsset() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val isUserBlocked = blockedUserCheckUseCase.checkUserBlocked()
            val disposable = suggestionsRepository.getPaymentProducts(assetData.id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        handleError(it)
                    },
                    onSuccess = {
                        handlePaymentProductsResult(isUserBlocked, it)
                    }
                )
            disposables.add(disposable)
        }
    }

    private fun loadTierUpsellProducts(criteria: TierUpsellCriteriaUi) {
        // Both load paths install exceptionHandler; Rx errors in the products path go to the Rx
        // onError.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val isUserBlocked = blockedUserCheckUseCase.checkUserBlocked()
            // An absent target quality is passed as an empty string.
            val result = tierUpsellRepository(assetData.id, criteria, targetQuality.orEmpty())

            when (result) {
                // An unavailable upsell posts FeatureUnavailable and never emits a SuccessState,
                // so the view state stays LoadingState.
                TierUpsellUnavailable -> eventDispatcher.post(
                    PaymentStateUi(
                        FeatureUnavailable.INSTANCE,
                        false
                    )
                )
                is TierUpsellProducts -> handlePaymentProductsResult(isUserBlocked, result.data)
            }
        }
    }

    /**
     * Does nothing while the state is not a SuccessState, so a fetch started before loading ends
     * cannot set the flag.
     */
    private fun setFetchingTariff(isFetchingTariff: Boolean) {
        val state = viewStateFlow.value as? SuccessState ?: return
        viewStateFlow.tryEmit(state.copy(isFetchingTariff = isFetchingTariff))
    }

    /**
     * This is called from an Rx io thread or an IO coroutine, and launching on viewModelScope
     * moves the filtering and the emits onto the main dispatcher.
     */
    private fun handlePaymentProductsResult(isUserBlocked: Boolean, paymentProducts: PaymentProducts) {
        viewModelScope.launch {
            val filteredPaymentProducts = filterProductsForBlockedUserUseCase(paymentProducts, isUserBlocked)

            filteredPaymentProducts.fold(
                onSuccess = {
                    val tariffs = it.tariffs
                    val offers = it.items
                    if (offers.isEmpty() && tariffs.isEmpty()) {
                        // This is posted only when both lists are empty after filtering; a single
                        // non-empty list is enough to show the screen.
                        eventDispatcher.post(
                            PaymentStateUi(
                                NoAvailableSubscriptionsState(SubscriptionCallbackType.NoAvailableSubscriptions),
                                false
                            )
                        )
                    } else {
                        // Promos are skipped for blocked or restricted users and for upsell
                        // screens. The check runs in its own coroutine so the view state is
                        // emitted without waiting for the promo lookups.
                        if (!isUserBlocked && !userTypeProvider.isRestricted() && tierUpsellCriteria == null) {
                            viewModelScope.launch {
                                checkPromo(tariffs)
                            }
                        }
                        // The result is stored before the state is built so that later rebuilds
                        // can reuse it.
                        lastProductsResult = it
                        val viewState = it.toViewState()
                        viewStateFlow.tryEmit(viewState)
                    }
                },
                onFailure = {
                    if (it is UserBlockedException) {
                        // A blocked user gets a dedicated state instead of the generic failure
                        // mapping.
                        eventDispatcher.post(UserBlockedState(false))
                    } else {
                        // No single product is involved here, so the failure is mapped with an
                        // empty product id.
                        val orderResultEvent = failureOrderResultMapper
                            .toOrderFailure("", it)
                            .let(orderResultEventMapper::mapFailure)
                        eventDispatcher.post(orderResultEvent)
                    }
                }
            )
        }
    }

    /**
     * Chooses at most one promo intent for the current tariffs, in one of three ways: a SuperPower
     * state for an unpaid no-grace order, a popup for the chosen order's own promo, or a popup for
     * the SuperPower bundle as a fallback.
     */
    private suspend fun checkPromo(tariffs: List<TariffItemSource>) {
        // Pairs an order with the promo found for its computed order type, or returns null when
        // the repository has no promo.
        suspend fun toPromoSuggestion(order: AvailableOrderUi): Pair<AvailableOrderUi, PromoPopupPreview>? {
            val type = toOrderType(order)
            val promo = promoRepository.getPromo(order.productId, type.toPromoOrderType(), true)
            promo ?: return null
            return order to promo
        }

        // Succeeds only when all of these hold: the asset is in the bundle config, a bundle promo
        // exists, and the current available order is the SuperPower product and passes
        // isEligibleForPromo.
        suspend fun superPowerBundleSuggestion(): Pair<AvailableOrderUi, PromoPopupPreview>? {
            if (!isSuperPowerAvailable()) return null
            val promo = promoRepository.getPromo(
                SUPERPOWER_ORDER_ID,
                PromoOrderType.SUPER_POWER_PLUS_BUNDLE,
                true
            )
            promo ?: return null
            // The available-orders repository is read on the IO dispatcher.
            return withContext(Dispatchers.IO) { superPowerBundleProduct() }
                ?.takeIf(::isEligibleForPromo)
                ?.let { it to promo }
        }

        // Ids missing from promoOrderIds sort first with index -1 but are then skipped by
        // firstOrNull. For example, tariffs with ids PLUS then SUPERPOWER sort to SUPERPOWER
        // (index 0) first, so SUPERPOWER's order is chosen.
        val order = tariffs
            .sortedWith(compareBy { promoOrderIds.indexOf(it.id) })
            .firstOrNull { it.id in promoOrderIds }
            ?.order
        order ?: return

        // An unpaid SuperPower order with the no-grace page leads to the SuperPower state instead
        // of any popup, and the check ends there.
        if (order.purchasedButNotPayed && order.thankYouPageType == ThankYouPageTypeUi.SUPERPOWER_NO_GRACE) {
            eventDispatcher.post(
                PaymentStateUi(
                    SuperPowerState(order.productId, order.thankYouPage),
                    true
                )
            )
            return
        }

        // The bundle suggestion is tried only when the chosen order has no promo; if neither gives
        // a result, nothing is posted.
        val (promoOrder, promoModel) = toPromoSuggestion(order)
            ?: superPowerBundleSuggestion()
            ?: return

        // Each known product id maps to a popup type and a plus-bundle flag; any other id ends the
        // check without posting.
        val (promoType, isPlusBundle) = when (promoOrder.productId) {
            SUPERPOWER_ORDER_ID -> {
                // The bundle popup needs both the asset to be enabled in remote config and the
                // saved-state flag; if either is missing, the plain SuperPower popup is shown.
                if (isSuperPowerAvailable() && shouldShowSpPlusBundle) {
                    PromoPopupType.SUPER_POWER_PLUS_BUNDLE to true
                } else {
                    PromoPopupType.SUPER_POWER to false
                }
            }
            KINO_ULTRA_ORDER_ID -> PromoPopupType.KINO_ULTRA to false
            PLUS_ORDER_ID -> PromoPopupType.PLUS to false
            NASNAGA_ORDER_ID -> PromoPopupType.NASNAGA to false
            LIGHT_START_ORDER_ID -> PromoPopupType.LIGHT_START to false
            else -> return
        }

        eventDispatcher.post(
            PaymentStateUi(
                PromoPopup(promoOrder, assetData, promoModel, promoType, isPlusBundle),
                true,
                false
            )
        )
    }

    /**
     * An order is eligible only when it is AVAILABLE, does not show the SuperPower warning page,
     * is not purchased-but-unpaid and was not granted through the B2B access right.
     */
    private fun isEligibleForPromo(order: AvailableOrderUi): Boolean {
        val isAvailable = order.status == OrderStatusUi.AVAILABLE
                && order.thankYouPageType != ThankYouPageTypeUi.SUPERPOWER_WARNING
                && !order.purchasedButNotPayed
                && order.b2bAccessRight != B2B_ACCESS_RIGHT
        return isAvailable
    }

    /**
     * For SuperPower, the branches are checked in order: unpaid first, then B2B, then the bundle.
     * An unpaid B2B order therefore gets SUPER_POWER_STATE_2.
     */
    private fun toOrderType(it: AvailableOrderUi): PromoOrderTypeUi {
        val type = when (it.productId) {
            SUPERPOWER_ORDER_ID -> when {
                it.purchasedButNotPayed -> PromoOrderTypeUi.SUPER_POWER_STATE_2
                it.b2bAccessRight == B2B_ACCESS_RIGHT -> {
                    PromoOrderTypeUi.SUPER_POWER_B2B
                }
                isSuperPowerAvailable() && shouldShowSpPlusBundle && isEligibleForPromo(it) -> {
                    PromoOrderTypeUi.SUPER_POWER_PLUS_BUNDLE
                }
                else -> PromoOrderTypeUi.SUPER_POWER
            }
            PLUS_ORDER_ID -> PromoOrderTypeUi.PLUS
            NASNAGA_ORDER_ID -> PromoOrderTypeUi.NASNAGA
            KINO_ULTRA_ORDER_ID -> PromoOrderTypeUi.KINO_ULTRA
            LIGHT_START_ORDER_ID -> PromoOrderTypeUi.LIGHT_START
            else -> PromoOrderTypeUi.NONE
        }
        return type
    }

    /**
     * Returns null unless the repository's current available order is the SuperPower product.
     */
    private fun superPowerBundleProduct(): AvailableOrderUi? {
        val order = availableOrderProvider.instance.availableOrder.value
            ?.takeIf { it.productId == SUPERPOWER_ORDER_ID }
        return order?.toUi()
    }

    /**
     * A disabled config counts as an empty asset list, so the result is then false for every
     * asset.
     */
    private fun isSuperPowerAvailable(): Boolean {
        val config = remoteConfigProvider.instance.configSource.configsHolder.superPowerBundleConfig
        val assetIds = if (!config.isEnabled) emptyList() else config.assetIds
        return assetIds.contains(assetData.id)
    }

    /**
     * Rebuilds the whole screen state from one products result, using isAdditionalOffers,
     * tierUpsellCriteria and the current selectedSection, and writes back the resolved
     * selectedSection.
     */
    internal fun PaymentProducts.toViewState(): SuccessState {
        val tariffs = tariffs
        val products = items

        val isTierUpsell = tierUpsellCriteria != null
        // Outside additional offers, only promo tariffs and flagged ones (except on upsell
        // screens) are kept. If that leaves nothing, all tariffs are shown. Example: promo A,
        // plain B and flag C give [A, C], or [A] on an upsell screen.
        val filteredTariffs = if (isAdditionalOffers) {
            tariffs
        } else {
            tariffs
                .filter { it.isPromo || it.isFlag && !isTierUpsell }
                .takeIf { it.isNotEmpty() }
                ?: tariffs
        }

        // Tabs appear only when both sections have content and the screen is not showing
        // additional offers.
        val showTabs = !isAdditionalOffers && products.isNotEmpty() && filteredTariffs.isNotEmpty()
        val tabs = buildList<TabUi> {
            if (showTabs) {
                add(TabUi(PACKAGES_OPTION, R.string.asset_subscription_title, null))
                add(TabUi(PRODUCTS_OPTION, R.string.asset_purchase_title, null))
            }
        }

        val sections = buildList {
            if (filteredTariffs.isNotEmpty()) {
                add(PackagesSection(TabItems(filteredTariffs.map { it.item })))
            }
            if (products.isNotEmpty()) {
                add(
                    ProductsSection(
                        products.map {
                            ProductItemUi(
                                it.id,
                                it.title,
                                it.price.formatted(),
                                it.price.currency,
                                it.description,
                                if (it.hasDiscount) it.discount.percent else null,
                                it.hasDiscount
                            )
                        }
                    )
                )
            }
        }

        // Additional offers always open on packages. An unset section defaults to packages, then
        // to products, and a section the user already chose is kept.
        selectedSection = when {
            isAdditionalOffers -> ProductSectionTypeUi.PACKAGES
            selectedSection == ProductSectionTypeUi.NONE -> when {
                filteredTariffs.isNotEmpty() -> ProductSectionTypeUi.PACKAGES
                products.isNotEmpty() -> ProductSectionTypeUi.PRODUCTS
                else -> ProductSectionTypeUi.NONE
            }
            else -> selectedSection
        }

        // The title is chosen in order of priority: additional offers, then the upsell criterion,
        // then an empty title when tabs are shown, then the asset-title string.
        val title = when {
            isAdditionalOffers -> resourcesProvider.getString(R.string.payment_additional_offers)
            tierUpsellCriteria != null -> resourcesProvider.getString(
                when (tierUpsellCriteria) {
                    TierUpsellCriteriaUi.ADS -> R.string.payment_tier_upsell_ads_title
                    TierUpsellCriteriaUi.CATCHUP -> R.string.payment_tier_upsell_catchup_title
                    TierUpsellCriteriaUi.QUALITY -> R.string.payment_tier_upsell_quality_title
                }
            )
            showTabs -> ""
            else -> resourcesProvider.getFormattedString(
                arrayOf(assetData.title),
                R.string.payment_products_asset_title
            )
        }

        // Upsell screens never show tabs, even when showTabs built some.
        val tabsUi = if (isTierUpsell) {
            TabsUi(emptyList(), "")
        } else {
            TabsUi(tabs, if (tabs.isNotEmpty()) selectedSection.name else "")
        }

        // True only when some, but not all, tariffs pass the same filter used above. For example,
        // 2 of 3 gives true, while 3 of 3 or 0 of 3 gives false.
        val hasAdditionalOffers = if (isAdditionalOffers) {
            false
        } else {
            val info = tariffs.count { it.isPromo || it.isFlag && !isTierUpsell }
            info in 1..<tariffs.size
        }

        return SuccessState(
            title = title,
            tabs = tabsUi,
            sections = sections,
            selectedSection = selectedSection,
            hasAdditionalOffers = hasAdditionalOffers,
            isFetchingTariff = false
        )
    }

    /**
     * Opens payment methods for the first tariff returned for the order, or posts a failure
     * intent. The isFetchingTariff flag in the state acts as the guard against concurrent calls.
     */
    fun navigateToFirstTariff(order: AvailableOrderUi) {
        val state = viewStateFlow.value as? SuccessState
        // Ignored before content has loaded and while an earlier fetch is still running.
        if (state == null || state.isFetchingTariff) return
        viewModelScope.launch {
            setFetchingTariff(true)
            try {
                runCatching { tariffsProvider.n(order).await() }
                    .onSuccess { tariffs ->
                        val tariff = tariffs.firstOrNull { it.tariff != null }
                        if (tariff == null) {
                            eventDispatcher.post(
                                PaymentStateUi(
                                    FailedLoadData(DispatchAction(11, this@ProductListViewModel, order)),
                                    true
                                )
                            )
                        } else {
                            eventDispatcher.post(
                                PaymentStateUi(
                                    PaymentMethods(order, assetData, tariff.tariff),
                                    true
                                )
                            )
                        }
                    }
                    .onFailure {
                        // This failure is mapped with the order's product id, unlike the empty id
                        // used for product-load failures.
                        val failure = failureOrderResultMapper.toOrderFailure(order.productId, it)
                        eventDispatcher.post(orderResultEventMapper.mapFailure(failure))
                    }
            } finally {
                // Runs on every exit path, so the flag cannot stay set after a failure.
                setFetchingTariff(false)
            }
        }
    }

    /**
     * The product ids are compared with order and tariff ids; the option names become tab keys
     * that are matched against selectedSection.name.
     */
    companion object {
        const val PRODUCTS_OPTION = "PRODUCTS"
        const val PACKAGES_OPTION = "PACKAGES"

        const val SUPERPOWER_ORDER_ID = "61278495e1540ac891dccb4e"

        const val LIGHT_START_ORDER_ID = "5d83916cae54539f12d901ed"
        const val PLUS_ORDER_ID = "64ad4a96e4b07101460517da"
        const val NASNAGA_ORDER_ID = "673bafd60c54517e1f6f3e04"
        const val KINO_ULTRA_ORDER_ID = "68428e5bfe14caaa4cefafb1"

        // Access right value of orders granted through a B2B link
        private const val B2B_ACCESS_RIGHT = 2
    }
}
