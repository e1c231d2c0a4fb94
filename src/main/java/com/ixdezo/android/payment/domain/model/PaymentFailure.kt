/*
 * Payment errors as a sealed Throwable hierarchy, so they can be thrown and matched exhaustively
 * by case.
 */
package com.ixdezo.android.payment.domain.model

sealed class PaymentFailure(message: String?) : Throwable(message) {
    data class PortmonePurchaseTimeout(
        override val message: String? = null,
        val errorCode: String? = null
    ) : PaymentFailure(message)

    data class Unknown(override val message: String?) : PaymentFailure(message)
}
