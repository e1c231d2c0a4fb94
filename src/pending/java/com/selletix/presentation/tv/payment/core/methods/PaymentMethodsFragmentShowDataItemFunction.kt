/*
 * Turns a chosen payment method into a payment state emitted on the view model's store. A card
 * item submits the whole order with its credit card, while a web QR item starts a web payment from
 * only the product id and card method. Both pass the asset data and tariff, either of which may be
 * null, along with the true flag.
 */
package com.selletix.presentation.tv.payment.core.methods

import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import app.flow2.SubmitPayment
import app.flow2.WebPayment
import ui.payment.model.CardItem
import ui.payment.model.PaymentMethodUi
import ui.payment.model.WebQrItem
import on.PaymentStateUi

internal class PaymentMethodsFragmentShowDataItemFunction(private val receiver: PaymentMethodsViewModel) :
    (PaymentMethodUi) -> Unit {

    override fun invoke(item: PaymentMethodUi) {
        val tariffUi = receiver.tariff
        val state = receiver.state
        val assetData = receiver.assetData
        val availableOrderUi: AvailableOrderUi = receiver.order

        // Item types other than these two emit nothing.
        when (item) {
            is CardItem -> {
                state.emit(PaymentStateUi(SubmitPayment(availableOrderUi, item.creditCard, assetData, tariffUi), true))
            }
            is WebQrItem -> {
                state.emit(PaymentStateUi(WebPayment(availableOrderUi.productId, assetData, tariffUi, item.cardMethod), true))
            }
        }
    }
}
