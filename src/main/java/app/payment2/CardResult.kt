/*
 * Carries a card payment's outcome (status, payment id, reason and 3-D Secure link) with value
 * equality over all four fields, so two results with matching fields compare equal.
 */
package app.payment2

import app.converters.DrawableBitmapConverter
import com.ixdezo.android.payment.domain.model.Status

class CardResult(
    val status: Status,
    val paymentUUID: String?,
    val reason: String?,
    val link3DSecure: String?
): DrawableBitmapConverter() {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CardResult -> false
            paymentUUID != other.paymentUUID -> false
            status != other.status -> false
            reason != other.reason -> false
            link3DSecure != other.link3DSecure -> false
            else -> true
        }
    }

    /**
     * Folds the same four fields as equals using the factor 31, with a null field counting as 0,
     * so equal results always hash alike.
     */
    override fun hashCode(): Int {
        var result = paymentUUID?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (link3DSecure?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Card(paymentUUID=$paymentUUID, status=$status, reason=$reason, link3DSecure=$link3DSecure)"
}
