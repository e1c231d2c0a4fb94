/*
 * Tariff event that carries the clicked tariff item.
 */
package tariffs

import app.subscription.payment.TariffItem

data class OnTariffClick(val item: TariffItem) : TariffEvent()
