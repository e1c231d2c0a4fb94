package formatting

import android.content.res.Resources
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.model.payment.PriceUI
import com.selletix.presentation.tv.packages.api.model.field.DurationUi
import com.selletix.presentation.tv.packages.api.model.field.DurationUnitUi

/**
 * Formats the price and duration fields of an order for the payment receipt.
 */
class OrderFieldFormatter(
    val resources: Resources,
) {

    /** A duration as its number and the unit's short name, e.g. "1 month". */
    fun formatDuration(duration: DurationUi): String {
        val unit = when (duration.unit) {
            DurationUnitUi.MINUTES -> R.string.minutes_short
            DurationUnitUi.HOURS -> R.string.hours_short
            DurationUnitUi.DAYS -> R.string.days_short
            DurationUnitUi.WEEKS -> R.string.weeks_short
            DurationUnitUi.MONTHS -> R.string.months_short
            DurationUnitUi.YEARS -> R.string.years_short
            DurationUnitUi.UNDEFINE -> R.string.undefine
        }
        return "${duration.value} ${resources.getString(unit)}"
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
