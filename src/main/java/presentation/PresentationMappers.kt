package presentation

import com.ixdezo.android.domain.model.menu.service.Duration
import com.ixdezo.tv.model.payment.PriceUI
import domain.mapping.PriceFormatter
import duration.ProductDurationMapper

/** The price and period formatters the payment-method screen builds its subtitle with. */
class PresentationMappers(
    val priceMapper: PriceMapper,
    val durationMapper: DurationTextMapper,
)

/** A price as the payment screens show it (only UAH gets the localized currency label). */
class PriceMapper(private val priceFormatter: PriceFormatter) {
    fun mapPrice(amount: Int, currency: String): PriceUI = priceFormatter.toPriceUI(amount, currency)
}

/** A billing period as text, e.g. "month" or "3 month". */
class DurationTextMapper(private val durationMapper: ProductDurationMapper) {
    fun mapDuration(duration: Duration): String =
        durationMapper.toProductDurationUi(false, duration.unit.name, duration.value).formatDuration()
}
