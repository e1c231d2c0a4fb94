/*
 * Holds the display strings for one selectable tariff, along with an optional badge and the
 * underlying tariff model. Equality, hashing and text form are written out by hand over all seven
 * constructor values, as a data class would generate them. priceText is derived and left out of
 * all three.
 */
package app.subscription.payment

import com.selletix.presentation.tv.packages.api.model.order.TariffUi

class TariffItem(
    val header: String?,
    val tariffPeriod: String,
    val totalSum: String?,
    val priceValue: String,
    val currencyWithDuration: String,
    val badge: OfferItem?,
    val tariff: TariffUi?,
) {
    /**
     * Built on first read and then cached, and NONE skips locking, so read it from a single
     * thread. For example, "9.99" and "USD/mo" give "9.99 USD/mo".
     */
    val priceText: String by lazy(LazyThreadSafetyMode.NONE) { "$priceValue $currencyWithDuration" }

    /**
     * Stops at the first differing field. badge and tariff use their own equals, and two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TariffItem) return false

        if (header != other.header) return false
        if (tariffPeriod != other.tariffPeriod) return false
        if (totalSum != other.totalSum) return false
        if (priceValue != other.priceValue) return false
        if (currencyWithDuration != other.currencyWithDuration) return false
        if (badge != other.badge) return false
        if (tariff != other.tariff) return false

        return true
    }

    /**
     * Combines the same seven fields as equals with the usual 31 multiplier and maps nulls to 0,
     * so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + tariffPeriod.hashCode()
        result = 31 * result + (totalSum?.hashCode() ?: 0)
        result = 31 * result + priceValue.hashCode()
        result = 31 * result + currencyWithDuration.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (tariff?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TariffItem(header=$header, tariffPeriod=$tariffPeriod, totalSum=$totalSum, priceValue=$priceValue, currencyWithDuration=$currencyWithDuration, badge=$badge, tariff=$tariff)"
    }
}
