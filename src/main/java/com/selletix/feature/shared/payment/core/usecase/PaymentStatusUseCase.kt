/*
 * Holds the payment client and the payment status mapper together for callers that need both.
 */
package com.selletix.feature.shared.payment.core.usecase

import app.payment.PaymentClient as PaymentManager
import paymentmapping.PaymentStatusMapper

class PaymentStatusUseCase(
    val paymentManager: PaymentManager,
    val paymentStatusMapper: PaymentStatusMapper
)
