/*
 * Orders a promo subscription and turns the outcome into a command saved in the subscription
 * repository. The order runs on the IO context through the user-role checker, which is handed
 * makeOrder. makeOrder calls orderSubscription and then attaches an optional balance to the
 * status. A successful status logs the payment, marks the promo banner and saves a thank-you
 * result. A failed status saves a failure command built by the failure mapper, and any non-Success
 * network result goes to the caller's error callback.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase

import analytics2.AnalyticsLogger
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent.OrderResult
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.util.coroutines.runWithContextIO
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.OrderStatusWithBalance
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import com.brimetec.data.local.ProfileManager
import kotlinx.coroutines.rx2.await
import content.banner.LiveChannelsSource
import purchase.PurchaseGateway
import com.lordeLio.dto.billing.mapper.StatusPaymentOrderMapper
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import app.subscription.SubscriptionFailureMapper
import thankyou.toThankYouPageUi
import app.image2.UserRoleChecker

/**
 * Keeps no mutable state of its own; each call works only through the injected dependencies.
 */
class OrderPromoSubscriptionInteractor(
    private val packagesRepository: SubscriptionOrderRepository,
    private val promoStateStore: LiveChannelsSource,
    private val purchaseGateway: PurchaseGateway,
    private val balanceOrderUseCase: BalanceUseCase,
    private val userTypeChecker: UserRoleChecker,
    private val subscriptionFailureMapper: SubscriptionFailureMapper,
    private val promoSubscriptionHolder: PromoBannerManager,
    private val profileManager: ProfileManager,
    private val promoProductStore: AnalyticsLogger,
) {

    /** The payment status of an order, read back from the billing API. */
    fun requestOrderStatus(orderId: String): io.reactivex.Single<StatusPaymentOrder> =
        purchaseGateway.api.getStatusPaymentOrder(orderId).map { StatusPaymentOrderMapper().mapSingle(it) }

    /**
     * Returns nothing; the caller sees the outcome through the saved subscription action, the
     * live-channels notification or onErrorCallBack.
     */
    suspend fun orderPromoSubscription(
        promoProductCode: String,
        profileId: String,
        promoOrderType: PromoOrderType,
        thankYouPageResponse: ThankYouPage?,
        onErrorCallBack: (Throwable?) -> Unit,
    ) {
        // makeOrder is passed as a function reference, so the checker decides whether and how the
        // order is placed with these two arguments.
        val result = runWithContextIO {
            userTypeChecker.checkUserTypeAndMakeOrder(
                ::makeOrder,
                promoProductCode,
                profileId
            )
        }
        // Every result other than Success reaches onErrorCallBack, with a throwable only when it
        // is a NetworkResult.Exception and null otherwise.
        when (result) {
            is NetworkResult.Success -> {
                if (result.data.orderStatusCode.isSuccess()) {
                    // The analytics event carries only the promo product code; the other fields
                    // are left null or false.
                    promoProductStore.onPaymentSuccess(SuccessPaymentData(null, null, null, promoProductCode, false, null, null))
                    promoSubscriptionHolder.setPromoBannerShownOrder(true)

                    // SUPER_POWER_STATE_2 alone gets SuperPowerState2SuccessResult, and the six
                    // types listed below get ShowPromoThankYouPageDialog. For example, KINO_ULTRA
                    // with code "X" gives a dialog result with promoId "X" and KINO_ULTRA's
                    // typeName. Any other type yields null.
                    val promoCardSubscriptionCommand = when (promoOrderType) {
                        PromoOrderType.SUPER_POWER_STATE_2 -> {
                            val thankYouPage = thankYouPageResponse?.toThankYouPageUi()
                            OrderResult.Success.SuperPowerState2SuccessResult(
                                thankYouPage = thankYouPage,
                                promoId = promoProductCode,
                                typeName = promoOrderType.typeName
                            )
                        }

                        PromoOrderType.LIGHT_START,
                        PromoOrderType.SUPER_POWER,
                        PromoOrderType.KINO_ULTRA,
                        PromoOrderType.PLUS,
                        PromoOrderType.NASNAGA,
                        PromoOrderType.SUPER_POWER_B2B -> {
                            OrderResult.Success.ShowPromoThankYouPageDialog(
                                thankYouPage = thankYouPageResponse?.toThankYouPageUi(),
                                promoId = promoProductCode,
                                typeName = promoOrderType.typeName
                            )
                        }

                        else -> null
                    }
                    // For order types outside the when, this saves null.
                    packagesRepository.saveSubscriptionAction(promoCardSubscriptionCommand)
                    promoStateStore.notifyOrderStatus(true)
                } else {
                    // The balance value is null when the status carries no balance, and it is
                    // passed to the mapper as the message.
                    val newBalanceWithExtraBalance = result.data.balance?.value

                    // If the mapper returns null, the thrown error leaves this suspend function
                    // instead of reaching onErrorCallBack.
                    val promoSubscriptionOrderButtonCommand =
                        subscriptionFailureMapper.createOrderFailure(
                            errorCode = result.data.orderStatusCode.code,
                            productId = promoProductCode,
                            message = newBalanceWithExtraBalance,
                            promoOrderType = promoOrderType,
                            isPrimary = profileManager.active.isOtpAuth,
                            false
                        ) ?: throw RemoteServerError.UnknownServerError("")

                    packagesRepository.saveSubscriptionAction(promoSubscriptionOrderButtonCommand)
                    // The live-channels source gets false here and true on success, so it is told
                    // of every order that returns a status.
                    promoStateStore.notifyOrderStatus(false)
                }
            }

            else -> onErrorCallBack((result as? NetworkResult.Exception)?.e)
        }
    }

    /**
     * Waits for the order status, then lets the balance use case add a balance when
     * isTypeAddBalance holds. The returned pair's first and second become the
     * OrderStatusWithBalance.
     */
    private suspend fun makeOrder(
        promoProductCode: String,
        profileId: String
    ): OrderStatusWithBalance {
        return orderSubscription(promoProductCode, profileId).run {
            balanceOrderUseCase.addOptionalBalance(this) { it.isTypeAddBalance }
                .run { OrderStatusWithBalance(this.first, this.second) }
        }
    }

    private suspend fun orderSubscription(
        productCode: String,
        profileId: String
    ): OrderStatusCode {
        // Admin users order without a profile id; everyone else orders for the given profile.
        val profile = if (userTypeChecker.isAdminUser) {
            null
        } else {
            profileId
        }
        // The repository's Rx result is awaited, and its remaining two arguments are always false
        // and null here.
        return packagesRepository
            .orderSubscription(
                productCode,
                profile, false, null
            )
            .await()
            .apply {
                // The live-channels refresh runs only after a successful order and is awaited to
                // completion with its elements discarded.
                if (this.isSuccess()) {
                    // A failed refresh does not fail an already successful order
                    runCatching { promoStateStore.liveChannels().ignoreElements().await() }
                }
            }
            .let { OrderStatusCode(it.code) }
    }

    /**
     * Awaits the billing API's init-purchase call, always passing an empty string as its second
     * argument.
     */
    suspend fun initProductPurchaseFromAdditionalProfile(productCode: String) =
        purchaseGateway.api.requestInitProductPurchase(productCode, "").await()
}
