package domain.mapping

import com.ixdezo.tv.model.payment.PriceUI
import com.kyivstar.tv.nonmarket.R
import resources.ResourceProvider

/**
 * Turns a product's price (amount and currency code) into the PriceUI the package cards show,
 * as the submit-payment screen builds it: only UAH gets the localized currency label, any other
 * code is shown as it arrives.
 */
class PriceFormatter(val resources: ResourceProvider) {

    fun toPriceUI(amount: Int, currency: String): PriceUI {
        val localizedCurrency = if (currency == "UAH") {
            resources.getString(R.string.payment_currency_uah)
        } else {
            currency
        }
        return PriceUI(price = amount.toFloat(), currencyCode = currency, localizedCurrency = localizedCurrency)
    }
}
