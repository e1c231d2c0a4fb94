/*
 * Describes one tab by an Int title, an optional Int description, the index of the item it links
 * to and its selected flag. Equality covers all four fields.
 */
package payment.subscription

class PaymentPackageTab(
    val title: Int,
    val description: Int?,
    val linkedItemIndex: Int,
    val isSelected: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPackageTab) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (linkedItemIndex != other.linkedItemIndex) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title
        // Each field is folded in with factor 31, and a null description counts as 0, like a
        // description of 0.
        result = 31 * result + (description ?: 0)
        result = 31 * result + linkedItemIndex
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentPackageTab(title=$title, description=$description, linkedItemIndex=$linkedItemIndex, isSelected=$isSelected)"
    }
}
