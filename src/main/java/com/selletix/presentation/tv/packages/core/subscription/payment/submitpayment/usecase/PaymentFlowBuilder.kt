/*
 * Acts as the Rx Function applied to a looked-up AvailableOrder. apply places the order with that
 * order's productId, the assetId and any upsell bundle id, then maps the server status to a
 * PaymentIntent. Success, non-success and thrown errors all become a PaymentIntent, and the
 * constructor's product supplies the thank-you texts and the product id for failures.
 */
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
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.PaymentError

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

    /**
     * Only productId is read from the argument; the thank-you page, the upsell bundle id and the
     * failure product id all come from the constructor's product.
     */
    override fun apply(order: AvailableOrder): SingleSource<PaymentIntent> =
        orderRepository.orderSubscription(order.productId, assetId, product.upsellOffer?.bundleProductId)
            .map<PaymentIntent> { status ->
                if (status.isSuccess()) {
                    // A missing thank-you page leaves every text field null rather than failing.
                    val page = product.thankYouPage
                    // needCheckOrderStatus is false for an FTTB or Omo success and true for any
                    // other success, e.g. a success with neither flag sets it true.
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
                    // A non-success status is wrapped as UpaPurchaseFailed carrying status.code,
                    // then goes through the same toOrderFailure and mapFailure steps as a thrown
                    // error below.
                    SubscriptionFailureMapper.mapFailure(
                        orderRepository.toOrderFailure(product.productId, PaymentError.UpaPurchaseFailed(null, status.code, false))
                    )
                }
            }
            .onErrorReturn { throwable ->
                SubscriptionFailureMapper.mapFailure(orderRepository.toOrderFailure(product.productId, throwable))
            }
}

