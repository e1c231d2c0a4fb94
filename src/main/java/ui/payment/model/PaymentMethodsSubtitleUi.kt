/*
 * Holds product name, period and price as plain display strings.
 */
package ui.payment.model

data class PaymentMethodsSubtitleUi(
    val productName: String,
    val period: String,
    val price: String
)
