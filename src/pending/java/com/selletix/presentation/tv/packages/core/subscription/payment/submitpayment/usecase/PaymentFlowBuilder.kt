package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.usecase

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import io.reactivex.Single
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.flow2.Success
import app.flow2.SubscriptionFailureMapper
import on.PaymentIntent
import on.PaymentStateUi
import repository.OrderRepository
// Piece: the imports of another version's builder below; wait in src/pending/java.
/*
 import kotlinx.coroutines.rx2.rxSingle
 import payment.PaymentPresenter
 import app.backfill.ChannelList
*/

/**
 * Orders the looked-up product for the submit payment screen and maps the outcome to the screen's next
 * step: a status the server reports as successful shows the product's thank-you page, any other status or
 * error shows the order failure; the returned Single never errors.
 */
internal class PaymentFlowBuilder(
    private val orderRepository: OrderRepository,
    private val product: AvailableOrderUi,
    private val assetId: String?,
) : Function<AvailableOrder, SingleSource<PaymentIntent>> {

    override fun apply(order: AvailableOrder): SingleSource<PaymentIntent> =
        orderRepository.orderSubscription(order.productId, assetId, product.upsellOffer?.bundleProductId)
            .map<PaymentIntent> { status ->
                if (status.isSuccess()) {
                    val page = product.thankYouPage
                    PaymentStateUi(
                        Success(
                            SuccessPaymentData(
                                title = page?.headline,
                                description = page?.description,
                                textUnderButton = page?.textUnderButton,
                                orderId = null,
                                needCheckOrderStatus = !status.isFTTBSuccess() && !status.isOmoSuccess(),
                                availableOrder = product,
                                buttonText = page?.buttonText,
                            )
                        ),
                        false
                    )
                } else {
                    SubscriptionFailureMapper.mapFailure(
                        orderRepository.toOrderFailure(product.productId, IllegalStateException("Order status ${status.code}"))
                    )
                }
            }
            .onErrorReturn { throwable ->
                SubscriptionFailureMapper.mapFailure(orderRepository.toOrderFailure(product.productId, throwable))
            }
}

// Piece: the builder of another version (a PaymentPresenter's order, logger and balance steps); the start's submit screen builds the one above; waits in src/pending/java.
/*
/**
 * Function object that orders one subscription and maps every outcome, success or failure, to an
 * OrderResult, so the returned Single never errors.
 */
internal class PaymentFlowBuilder(
    private val paymentPresenter: PaymentPresenter,
    private val availableOrder: AvailableOrderUi,
    private val paymentToken: String,
) : (ChannelList) -> Single<SubscriptionEvent.OrderResult> {

    /**
     * Steps run in order: order, log, reload balance, process balances; any thrown error skips the
     * rest and becomes a failure result.
     */
    override fun invoke(thankYouPageResult: ChannelList): Single<SubscriptionEvent.OrderResult> = with(paymentPresenter) {
        rxSingle {
            // Only an upsell offer supplies a bundle product id; without one the order carries
            // null.
            subscriptionOrderRepository.orderSubscription(
                subscriptionId = availableOrder.productId,
                paymentServiceId = paymentToken,
                bundleProductId = availableOrder.upsellOffer?.bundleProductId
            )
        }
            .doOnSuccess { order -> order.requireSuccess() }
            .flatMap { order ->
                availableOrder.toOrderSubscription(order)
                    .subscribeOnMainThread()
                    .doOnSuccess { orderSubscription2 ->
                        triumphPageFragmentEventsLogger.logPaymentSuccess(orderSubscription = orderSubscription2)
                    }
            }
            .doOnSuccess { balanceUseCase.loadBalance() }
            .doOnSuccess { orderSubscription2 ->
                balanceUseCase.processPurchaseBalancesAfterPayment(
                    order = orderSubscription2,
                    product = availableOrder,
                    thankYouPageResult = thankYouPageResult
                )
            }
            .onErrorReturn { throwable ->
                failureOrderResultMapper.toOrderFailure(productId = availableOrder.productId, throwable = throwable)
            }
    }
}
*/
