/*
 * Holds a saved card's status, merchant id and two attributes, with value equality written by
 * hand.
 */
package app.payment2

import com.ixdezo.android.payment.domain.model.Status

class SaveCardData (
        val status: Status,
        val merchantId: String,
        val attribute1: String,
        val attribute2: String
) {
    /**
     * Compares merchantId, then both attributes, then status, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveCardData) return false
        if (merchantId != other.merchantId) return false
        if (attribute1 != other.attribute1) return false
        if (attribute2 != other.attribute2) return false
        return status == other.status
    }

    /**
     * Folds the same four fields as equals with factor 31, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = merchantId.hashCode()
        result = 31 * result + attribute1.hashCode()
        result = 31 * result + attribute2.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String =
            "SaveCardData(merchantId=$merchantId, attribute1=$attribute1, attribute2=$attribute2, status=$status)"
}
