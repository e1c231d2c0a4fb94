/*
 * Immutable payment receipt data in which only productType and submitButtonText are required to be
 * non-null.
 */
package app.payment.base

data class NewPaymentReceipt(
    val productType: String,
    val price: String?,
    val paymentMethod: String?,
    val productConditions: String?,
    val submitButtonText: String,
    val legalInfo: String?,
)
