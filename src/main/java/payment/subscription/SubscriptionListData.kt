/*
 * Bundles a header value, tab and item lists, an optional balance and action buttons into one
 * value compared field by field. copy() builds a changed instance from it, and EMPTY gives a blank
 * starting state. Lists compare through their own equals, so element order matters.
 */
package payment.subscription

class SubscriptionListData(
    val header: Int,
    val tabs: List<PaymentPackageTab>,
    val items: List<PaymentPackageItem>,
    val balance : PaymentBalance?,
    val actionButtons : List<Any?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionListData) return false

        if (header != other.header) return false
        if (tabs != other.tabs) return false
        if (items != other.items) return false
        if (balance != other.balance) return false
        if (actionButtons != other.actionButtons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header
        result = 31 * result + tabs.hashCode()
        result = 31 * result + items.hashCode()
        // Hashes the balance string directly, which gives the same number as
        // PaymentBalance.hashCode(), so the result stays consistent with the balance comparison in
        // equals.
        result = 31 * result + (balance?.balance?.hashCode() ?: 0)
        result = 31 * result + actionButtons.hashCode()


        return result
    }

    override fun toString(): String {
        return "SubscriptionListData(header=$header, tabs=$tabs, items=$items, balance=$balance, actionButtons=$actionButtons)"
    }

    /**
     * Each argument defaults to the current field, so callers pass only what changes, and the
     * lists are shared, not copied.
     */
    fun copy(
        header: Int = this.header,
        tabs: List<PaymentPackageTab> = this.tabs,
        items: List<PaymentPackageItem> = this.items,
        balance: PaymentBalance? = this.balance,
        actionButtons: List<Any?> = this.actionButtons
    ): SubscriptionListData = SubscriptionListData(header, tabs, items, balance, actionButtons)

    companion object {
        // Has header -1, empty lists and a null balance. Any instance with those same values is
        // equal to EMPTY under the field-wise equals.
        val EMPTY = SubscriptionListData(
            header = -1,
            tabs = emptyList(),
            items = emptyList(),
            balance = null,
            actionButtons = emptyList()
        )
    }
}
