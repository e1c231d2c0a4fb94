/*
 * Pairs a payment method name with its payment system string.
 */
package app.payment.qr

data class PaymentQrMethod(
    val name: String,
    val paymentSystem: String
)
