/*
 * Backs the payment dialog. Navigation arguments are read from the SavedStateHandle once, at
 * construction. resolveStartPage then picks a start page and publishes it through
 * navigationEvents. The class also passes itself to SubscriptionObserver as its
 * PaymentDialogContract, and the observer reports back through onSubscriptionEvent,
 * onReplenishment and showError. RxJava subscriptions live in the base class's
 * compositeDisposable, which is exposed as disposables. resolveStartPage is a suspend function, so
 * it has to be called from a coroutine.
 */
package com.ixdezo.tv.ui.profile.subscription.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import auth.AuthInMemoryStorage

import base.BasePaymentViewModel

import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import remote.BillingApi as BalanceRepository
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.tv.ui.profile.subscription.payment.tariff.TariffNotPayedData

import app.connection.ConnectionMonitor as ConnectionManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import order.OrderInteractor

import on.NavIntentStore
import paymentnav.OrderCart
import com.selletix.presentation.tv.packages.api.model.AssetData as PackageAssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import paymentdialog.PaymentDialogContract
import paymentdialog.SubscriptionObserver

import payment.PaymentState as PromoOrderIdProvider

import loader.AsyncLoaderConfig as ServiceRepository

import app.content.flow.ContentAreaFlowFactory

import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent.OrderDetails as AssetOrderStartPage
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent.ProductList as AssetStartPage
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent.TopUpBalance as PromoOrderStartPage
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent.PromoOrder as PromoPopupStartPage
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent as StartPage
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent.AccountReplenishment as AccountReplenishmentStartPage
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent.AccountBalance as TariffNotPayedStartPage

import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider

/**
 * Most collaborators go straight to BasePaymentViewModel; only serviceRepository,
 * promoOrderIdProvider, orderInteractor and balanceRepository are kept as properties here.
 */
class PaymentDialogViewModel(
    savedStateHandle: SavedStateHandle,
    override val serviceRepository: ServiceRepository,
    val promoOrderIdProvider: PromoOrderIdProvider,
    val orderInteractor: OrderInteractor,
    val balanceRepository: BalanceRepository,
    connectionManager: ConnectionManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    sessionRepository: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
) : BasePaymentViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    sessionRepository,
    menuNavigationController
), PaymentDialogContract {

    /**
     * onSubscriptionEvent fills this with setValue, so those callbacks must arrive on the main
     * thread.
     */
    val subscriptionEvents = MutableLiveData<SubscriptionEvent>()

    /**
     * A missing or null argument gives false, but a stored value of another type throws
     * ClassCastException on the cast.
     */
    val accountReplenishment: Boolean = savedStateHandle.get<Any>("account_replenishment") as Boolean? ?: false
    val showPromoPopup: Boolean
    val promoOrderType: PromoOrderType

    val balance: String?
    val tariffId: String?
    val promoOrderId: String

    /**
     * Balance, tariff id and product id all come from the one "tariff_name" argument, so they are
     * all present or all missing together.
     */
    init {
        val packageDialogData = savedStateHandle.get<Any>("tariff_name") as TariffNotPayedData?
        showPromoPopup = savedStateHandle.get<Any>("show_promo_popup") as Boolean? ?: false
        // If the argument is missing, the type is NONE; a string that names no PromoOrderType
        // constant makes valueOf throw IllegalArgumentException.
        promoOrderType = (savedStateHandle.get<Any>("promo_order_type") as String?)
            ?.let { PromoOrderType.valueOf(it) }
            ?: PromoOrderType.NONE
        balance = packageDialogData?.balance
        tariffId = packageDialogData?.name
        promoOrderId = packageDialogData?.productId.orEmpty()
    }

    /**
     * These initializers run after the init block because Kotlin follows declaration order;
     * assetData is rebuilt from the package model's id, title, productType and isPurchased.
     */
    override val paymentProduct = savedStateHandle.get<Any>("payment_product") as AvailableOrder?
    override val assetData = (savedStateHandle.get<Any>("asset_data") as PackageAssetData?)?.let { AssetData(it.id, it.title, it.productType, it.isPurchased) }


    /**
     * This is built during construction, so navigationEvents, dialogState and
     * shouldShowSpPlusBundle are still unset while its constructor runs.
     */
    val subscriptionObserver = SubscriptionObserver(this)

    /**
     * resolveStartPage writes this with setValue, while onReplenishment uses postValue, which can
     * be called from any thread.
     */
    val navigationEvents = MutableLiveData<StartPage>()

    /** The flow host's pages and intents, posted by the purchase flow and collected into its navigator. */
    val dialogState = NavIntentStore()

    /**
     * Only the product-list start page reads this flag.
     */
    val shouldShowSpPlusBundle: Boolean = savedStateHandle.get<Any>("should_show_sp_plus_bundle") as Boolean? ?: false


    /**
     * The first matching branch wins, so for example asset data beats tariff data, and a
     * replenishment request beats everything else.
     */
    suspend fun resolveStartPage() {
        val newState: StartPage? = when {
            accountReplenishment -> {
                // Fetches the balance on the io scheduler and hands its string form to
                // subscriptionObserver; errors go to handleError, so the empty subscribe callbacks
                // only end the chain.
                val observer = balanceRepository.getBalance()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { balance ->
                        subscriptionObserver.subscribePaymentObserver(balance.toString())
                    }
                    .doOnError { error ->
                        handleError(error)
                    }
                    .subscribe({}, {})
                // Keeping the subscription in the shared composite lets it be disposed together
                // with the view model's other work.
                compositeDisposable.add(observer)
                null
            }

            // A product with its asset opens order details rather than the product list.
            paymentProduct != null && assetData != null -> {
                AssetOrderStartPage(paymentProduct, assetData)
            }

            assetData != null -> {
                AssetStartPage(assetData, shouldShowSpPlusBundle)
            }

            // The promo id is compared only when tariff data was passed in.
            tariffId != null && balance != null -> {
                // Orders with this id open the promo order page
                if (promoOrderId == "61278495e1540ac891dccb4e") {
                    PromoOrderStartPage(balance)
                } else {
                    TariffNotPayedStartPage(tariffId, balance)
                }
            }

            // Reached only when no data for the earlier pages exists; without the promo flag the
            // request is reported as an error and no page is shown.
            !showPromoPopup -> {
                handleError(IllegalStateException("Cant handle dialog initial. No data for start page"))
                null
            }

            // If the interactor returns no preview, no page is published.
            paymentProduct != null -> {
                orderInteractor
                    .getPromoPopupPreview(paymentProduct.productId, promoOrderType, false)
                    ?.let { preview: PromoPopupPreview ->
                        PromoPopupStartPage(paymentProduct, promoOrderType, preview)
                    }
            }

            else -> null
        }

        // A null result leaves the current value alone; setValue means this must resume on the
        // main thread.
        newState?.let { navigationEvents.setValue(it) }
    }

    /** The order a product chosen in the flow makes once its password or availability check passed. */
    fun obtainOrderCart(product: AvailableOrderUi, assetData: PackageAssetData): OrderCart? =
        OrderCart(product, assetData)

    /**
     * Shares the base class's page state LiveData instead of keeping a separate one.
     */
    override val pageState: MutableLiveData<Boolean>
        get() = pageStateData

    /**
     * Called through PaymentDialogContract by the observer.
     */
    override fun onSubscriptionEvent(event: SubscriptionEvent) {
        subscriptionEvents.setValue(event)
    }

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * This is the only path that opens the replenishment page; the replenishment branch of
     * resolveStartPage publishes nothing itself.
     */
    override fun onReplenishment(balance: String) {
        navigationEvents.postValue(AccountReplenishmentStartPage(balance))
    }

    /**
     * Lets contract users add disposables to the same composite the base class owns.
     */
    override val disposables: CompositeDisposable
        get() = compositeDisposable

    override val userTypeProvider: UserTypeProvider
        get() = baseUserTypeProvider
}
