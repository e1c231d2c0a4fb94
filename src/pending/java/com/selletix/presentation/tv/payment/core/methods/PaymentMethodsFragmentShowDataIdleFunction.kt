/*
 * Function object that emits the idle payment state on the view model's state store.
 */
package com.selletix.presentation.tv.payment.core.methods

import paymentstate.PaymentIdleUi

internal class PaymentMethodsFragmentShowDataIdleFunction(private val receiver: PaymentMethodsViewModel) :
    () -> Unit {

    override fun invoke() {
        receiver.state.emit(PaymentIdleUi)
    }
}
