package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.usecase

// Piece: the imports of another version's builder below; wait in src/pending/java.
/*
 import kotlinx.coroutines.rx2.rxSingle
 import payment.PaymentPresenter
 import app.backfill.ChannelList
*/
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
