/*
 * Function object that emits PaymentSuccessUi(false) on the view model's store, the same state the
 * fragment posts on close.
 */
package com.selletix.presentation.tv.payment.core.methods

import navigation2.PaymentSuccessUi

internal class PaymentMethodsFragmentShowDataResetFunction(private val receiver: PaymentMethodsViewModel) :
    () -> Unit {

    override fun invoke() {
        receiver.state.emit(PaymentSuccessUi(false))
    }
}
