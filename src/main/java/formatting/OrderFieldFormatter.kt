package formatting

import android.content.res.Resources
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.model.payment.PriceUI
import com.selletix.presentation.tv.packages.api.model.field.DurationUi

/**
 * Formats the price and duration fields of an order for the payment receipt.
 */
class OrderFieldFormatter(
    val resources: Resources,
) {

    /** A duration of one unit shows the unit alone, any other value is prefixed with the number. */
    fun formatDuration(duration: DurationUi): String {
        val unit = duration.unit.name.lowercase()
        return if (duration.value == 1) unit else "${duration.value} $unit"
    }

    /** Only UAH gets a localized currency label; any other code is shown as it arrives. */
    fun toPriceUi(amount: Int, currency: String): PriceUI {
        val localizedCurrency =
            if (currency == "UAH") resources.getString(R.string.payment_currency_uah) else currency
        return PriceUI(
            price = amount.toFloat(),
            currencyCode = currency,
            localizedCurrency = localizedCurrency
        )
    }
}

/** The amount as a whole number, as PriceUI.formatPrice shows it. */
fun PriceUI.formatAmount(): String = formatPrice()
