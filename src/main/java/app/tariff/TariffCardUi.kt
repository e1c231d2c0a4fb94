/*
 * Bundles the display values for one tariff card, matching TariffCard's parameters, plus an id.
 */
package app.tariff

import app.subscription.payment.TextProvider

data class TariffCardUi(
    val id: String,
    val title: String,
    val price: String,
    val priceSuffix: String,
    val totalText: String?,
    val isHighlighted: Boolean,
    val badge: TextProvider?,
)
