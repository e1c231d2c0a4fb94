/*
 * Runs a promo order popup: it reads the product, preview and asset passed through saved state,
 * places a subscription order and turns the outcome into thank-you data or a failure popup. An
 * order is started from viewModelScope but runs as an Rx stream on the IO scheduler. Its result
 * arrives on the main thread at one handler, which the success, failed-status and error paths all
 * share. Success updates the banner and subscription notifiers and publishes thank-you data
 * through paymentResult. Failures and the bundle warning are posted to a popup queue, whose
 * intents the host observes through getNavIntents.
 */
package com.selletix.presentation.tv.promo.ui.popup.common

import payment.callback.PaymentResultListener
import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager as BannerActionHandler
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common.PromoOrderUseCase
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import io.reactivex.rxkotlin.subscribeBy
import app.content.flow.ContentAreaFlowFactory as PayedFeaturesManager
import kotlinx.coroutines.flow.Flow
import on.PaymentIntent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import navigation2.ContentModel as Popup
import navigation2.SubscriptionStateHost as PopupHost
import on.PaymentStateUi as PopupRequest
import on.NavIntentStore as PopupQueue
import promo.PromoRepository
import promopopup.OrderErrorMapper
import app.flow2.PromoPopup as PromoPopupData
import resources.ResourcesProvider
import io.reactivex.schedulers.Schedulers
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.PaymentError
import content.banner.LiveChannelsSource as SubscriptionManager
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import app.state5.BaseViewModel as BaseUserViewModel

/**
 * The user-type, auth, resources, features and menu dependencies go only to the base class, which
 * also supplies the userTypeProvider and disposables used below.
 */
class PromoOrderViewModel(
    savedStateHandle: SavedStateHandle,
    val orderUseCase: PromoOrderUseCase,
    val subscriptionManager: SubscriptionManager,
    val resourcesProvider: ResourcesProvider,
    val bannerActionHandler: BannerActionHandler,
    val analyticsManager: AnalyticsManager,
    val promoRepository: PromoRepository,
    val errorMapper: OrderErrorMapper,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    payedFeaturesManager: PayedFeaturesManager,
    menuNavigationController: MenuNavigationController
) : BaseUserViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, payedFeaturesManager, menuNavigationController), PopupHost {

    /**
     * Single channel for popups: the warning and failure paths post to it, navigate forwards to
     * it, and getNavIntents exposes its intents.
     */
    val popupQueue = PopupQueue()

    /**
     * Read once at construction from the navigation arguments; a missing key leaves the value
     * null, except fromUnavailableProduct, which defaults to false.
     */
    val paymentProduct: AvailableOrderUi? = savedStateHandle["payment_product"]
    val popupPreview: PromoPopupPreview? = savedStateHandle["popup_data"]
    val fromUnavailableProduct: Boolean = savedStateHandle["is_from_unavailable_product"] ?: false
    val assetData: AssetData? = savedStateHandle["asset_data"]
    val popupType: PromoPopupType? = savedStateHandle["popup_type"]

    /**
     * Receives thank-you data only after a successful order; paymentResult refers to this same
     * object.
     */
    val _paymentResult = MutableLiveData<SuccessPaymentData>()
    val paymentResult: MutableLiveData<SuccessPaymentData> = _paymentResult

    val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    val _pendingAction = MutableStateFlow<Any?>(null)
    val pendingAction: StateFlow<Any?> = _pendingAction.asStateFlow()

    fun getWarningPopup() {
        viewModelScope.launch {
            val product = paymentProduct
            // The lookup runs even when no product is stored; a popup is posted only when preview,
            // product and asset data are all present.
            val preview = promoRepository.getPromoPopup(
                product?.productId ?: "",
                PromoOrderType.SUPER_POWER_PLUS_BUNDLE,
                false
            )
            if (preview != null && product != null) {
                val data = assetData
                if (data != null) {
                    val request = PopupRequest(
                        PromoPopupData(product, data, preview, PromoPopupType.SUPER_POWER_PLUS_BUNDLE, false),
                        true,
                        false
                    )
                    popupQueue.post(request)
                }
            }
        }
    }

    /**
     * Orders the stored product and reports the outcome through onSubscriptionResult; with no
     * stored product it returns at once.
     */
    fun orderSubscription(withNotification: Boolean) {
        val product = paymentProduct ?: return
        viewModelScope.launch {
            // Restricted users order without an asset id; others send the stored asset's id, which
            // may itself be null.
            val assetId = if (!userTypeProvider.isRestricted()) assetData?.id else null
            val order = orderUseCase.createOrder(product.productId, assetId, withNotification)
            // The status is mapped on the IO scheduler and delivered on the main thread, where
            // onSubscriptionResult may call LiveData.setValue, which must run on the main thread.
            val observed = order.map { status -> toOrderResult(product.productId, status) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = observed.subscribeBy(onError = { onOrderError(product.productId, it) }, onSuccess = ::onSubscriptionResult)
            // The coroutine only starts the subscription; the subscription itself is held in the
            // inherited disposables.
            disposables.add(observer)
        }
    }

    /**
     * Shared end point for success, failed status and thrown errors, so it always runs on the main
     * thread.
     */
    private fun onSubscriptionResult(result: SubscriptionEvent.OrderResult) {
        when (result) {
            is SubscriptionEvent.OrderResult.Success -> {
                bannerActionHandler.setPromoBannerShownOrder(true)
                subscriptionManager.notifyOrderStatus(true)
                val product = paymentProduct
                // Without thank-you texts the headline falls back to the promo thank-you string
                // resource and the description to an empty string.
                val paymentData = (
                    SuccessPaymentData(
                        product?.thankYouPage?.headline ?: resourcesProvider.getString(R.string.promo_thank_you_title),
                        product?.thankYouPage?.description ?: "",
                        product?.thankYouPage?.textUnderButton,
                        product?.productId ?: "",
                        false,
                        product,
                        null
                    )
                )
                (analyticsManager as? PaymentResultListener)?.onPaymentSuccess(paymentData)
                _paymentResult.setValue(paymentData)
            }
            is SubscriptionEvent.OrderResult.Failure -> {
                // The mapper turns the failure into a popup request, shown through the same queue
                // as the warning.
                val request = errorMapper.map(result)
                popupQueue.post(request)
            }
        }
    }

    /** A placed order is a promo success; any other status fails the order with the server's code. */
    private fun toOrderResult(productId: String, status: OrderStatusCode): SubscriptionEvent.OrderResult =
        if (status.isSuccess()) {
            SubscriptionEvent.OrderResult.Success.PromoSuccess(null, productId)
        } else {
            // A failed status is wrapped as a purchase failure carrying the server code, so it
            // passes through the same failure mapper as thrown errors.
            orderUseCase.failureOrderResultMapper.toOrderFailure(productId, PaymentError.UpaPurchaseFailed(null, status.code, false))
        }

    /** An order that could not be placed is shown as its failure. */
    private fun onOrderError(productId: String, error: Throwable) {
        onSubscriptionResult(orderUseCase.failureOrderResultMapper.toOrderFailure(productId, error))
    }

    override fun getNavIntents(): Flow<PaymentIntent> {
        return popupQueue.navIntents
    }

    /**
     * Forwards navigation requests to the queue whose intents getNavIntents exposes.
     */
    override fun navigate(popup: Popup, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean) {
        popupQueue.navigate(popup, firstFlag, true, thirdFlag)
    }
}
