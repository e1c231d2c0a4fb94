package com.selletix.feature.tv.qrcode.api

import app.payment.PaymentClient as PaymentManager

class QrPaymentApi(
    val paymentManager: PaymentManager
)
