package com.selletix.feature.shared.payment.core.usecase

import paymentmanager.PaymentManager
import paymentmapping.PaymentStatusMapper

class PaymentStatusUseCase(
    val paymentManager: PaymentManager,
    val paymentStatusMapper: PaymentStatusMapper
)
