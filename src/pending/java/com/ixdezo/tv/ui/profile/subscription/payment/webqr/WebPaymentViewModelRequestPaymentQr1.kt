/*
 * Success callback for the QR request: it posts the result's qr string into the view model's QR
 * LiveData.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.webqr

import kotlin.jvm.internal.FunctionReferenceImpl
import payment.QrCodeResult

internal class WebPaymentViewModelRequestPaymentQr1(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    method: String,
    signature: String,
    adaptivity: Int
) : FunctionReferenceImpl(arity, owner, ownerClass, method, signature, adaptivity),
    Function1<QrCodeResult, Unit> {

    /**
     * postValue lets this run off the main thread, and observers get the value later on the main
     * thread.
     */
    override fun invoke(value: QrCodeResult) {
        (this.receiver as WebPaymentViewModel).mutableQrCode.postValue(value.qr)
    }
}
