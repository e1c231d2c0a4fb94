/*
 * Tariffs state holding the list of loaded tariff items.
 */
package tariffs

import app.subscription.payment.TariffItem

data class Success(val tariffs: List<TariffItem>) : TariffsState
