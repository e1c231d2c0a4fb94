/*
 * Copies a domain price's amount and currency, unchanged, into the UI price model.
 */
package pricing

import com.ixdezo.android.domain.model.menu.service.Price
import com.selletix.presentation.tv.packages.api.model.field.PriceUi

fun Price.toPriceUi(): PriceUi = PriceUi(amount, currency)
