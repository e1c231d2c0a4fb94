/*
 * Function object that stores a screen index as the view model's selected payment method.
 */
package com.selletix.presentation.tv.payment.core.methods

internal class PaymentMethodsFragmentShowDataIndexFunction(private val receiver: PaymentMethodsViewModel) :
    (Int) -> Unit {

    override fun invoke(index: Int) {
        receiver.paymentMethod.value = index
    }
}
