package com.selletix.feature.tv.qrcode.api

import paymentmanager.PaymentManager

class QrPaymentApi(
    val paymentManager: PaymentManager
)
