/*
 * Holds a payment status with an optional reason and compares instances by both fields.
 */
package app.payment4

import com.selletix.presentation.tv.packages.api.model.billing.PaymentStatusUi

class PaymentOrderStatusUi(
    val status: PaymentStatusUi,
    val reason: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOrderStatusUi) return false

        if (status != other.status) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null reason adds 0, so instances equal under equals share a hash; status hash h with a
        // null reason gives 31*h.
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatusPaymentOrderUi(status=$status, reason=$reason)"
    }
}
