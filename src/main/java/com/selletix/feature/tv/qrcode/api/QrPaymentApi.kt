package com.selletix.feature.tv.qrcode.api

import app.payment.PaymentClient as PaymentManager
import com.ixdezo.android.payment.data.PaymentApi
import payment.PaymentApiProvider

class QrPaymentApi(
    val paymentManager: PaymentManager
) : PaymentApiProvider {

    /** The payment server's API of the payment client. */
    override fun service(): PaymentApi = paymentManager.getApi()
}
