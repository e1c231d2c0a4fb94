/*
 * Holds the amount, order id and currency for a payment request, with equality and hashing written
 * by hand over those three fields.
 */
package app.payment2

data class PaymentRequestParams(
    val amount: Float,
    val orderId: String,
    val currency: String,
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is PaymentRequestParams) {
            false
        } else
            orderId == other.orderId && amount.compareTo(other.amount) == 0 && currency == other.currency
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        // These fixed false and null terms shift every hash equally, so they never change which
        // instances collide.
        result = 31 * result + false.hashCode()
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PaymentRequestParams(orderId=$orderId, amount=$amount, currency=$currency, is3DSecure=false, redirectOnCompleted3DSecure=null)"
}
