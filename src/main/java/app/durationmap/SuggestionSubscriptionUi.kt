/*
 * Holds the display strings for one suggested subscription. Equality still comes from the data
 * class and covers the eight properties. hashCode and toString are written by hand so they also
 * account for a vodStatistics slot that has no property here.
 */
package app.durationmap

data class SuggestionSubscriptionUi(
    val orderId: String,
    val productName: String,
    val currentPrice: String,
    val oldPrice: String,
    val subLine: String,
    val description: String,
    val currency: String,
    val image: String
) {

    // vodStatistics всегда пустая строка: в хеш она даёт лишь ещё один множитель 31
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = result * 31 + productName.hashCode()
        result = result * 31 + currentPrice.hashCode()
        result = result * 31 + oldPrice.hashCode()
        result = result * 31 + subLine.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + currency.hashCode()
        // 961 is 31 times 31, so image is mixed in two positions after currency, matching
        // toString, which lists vodStatistics between them.
        result = result * 961 + image.hashCode()
        return result
    }

    override fun toString(): String =
        "SuggestionSubscriptionUi(orderId=$orderId, productName=$productName, currentPrice=$currentPrice, " +
            "oldPrice=$oldPrice, subLine=$subLine, description=$description, currency=$currency, " +
            "vodStatistics=, image=$image)"
}
