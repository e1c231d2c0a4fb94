package com.selletix.feature.shared.payment.core.model

import com.ixdezo.android.domain.model.menu.service.PaymentSystem as OrderPaymentSystem

/**
 * A payment system the payment screens offer; [productType] is its name as the payment API and the
 * orders give it.
 */
class PaymentSystem private constructor(val productType: String) {

    companion object {
        /** Every payment system the orders know (all but NONE). */
        val allPaymentTypes: List<PaymentSystem> =
            OrderPaymentSystem.values().filter { it != OrderPaymentSystem.NONE }.map { PaymentSystem(it.name) }
    }
}
