/*
 * Holds one package entry: an optional Int header, a SubscriptionItem and the index of its linked
 * tab. Equality and hashing cover all three fields.
 */
package payment.subscription

import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem

class PaymentPackageItem(
    val header: Int?,
    val subscription: SubscriptionItem,
    val linkedTabIndex: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPackageItem) return false

        if (header != other.header) return false
        if (subscription != other.subscription) return false
        if (linkedTabIndex != other.linkedTabIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // A null header hashes as 0, so it collides with a header of 0, although equals still
        // tells the two apart.
        var result = header ?: 0
        result = 31 * result + subscription.hashCode()
        result = 31 * result + linkedTabIndex
        return result
    }

    override fun toString(): String {
        return "PaymentPackageItem(header=$header, subscription=$subscription, linkedTabIndex=$linkedTabIndex)"
    }
}
