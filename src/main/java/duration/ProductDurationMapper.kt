package duration

import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.tv.model.payment.ProductDurationUI
import com.kyivstar.tv.nonmarket.R
import com.lordeLio.dto.purchase.mapper.DurationMapper
import resources.ResourceProvider

/**
 * Builds a package card's duration from an order's unit string and length; the unit is shown by
 * its short localized name, and an unknown unit reads as UNDEFINE (an empty name).
 */
class ProductDurationMapper(private val resources: ResourceProvider) {

    fun toProductDurationUi(isUpa: Boolean, durationUnit: String, duration: Int): ProductDurationUI {
        val unit = DurationMapper().map(duration, durationUnit).unit
        val unitRes = when (unit) {
            DurationUnit.MINUTES -> R.string.minutes_short
            DurationUnit.HOURS -> R.string.hours_short
            DurationUnit.DAYS -> R.string.days_short
            DurationUnit.WEEKS -> R.string.weeks_short
            DurationUnit.MONTHS -> R.string.months_short
            DurationUnit.YEARS -> R.string.years_short
            DurationUnit.UNDEFINE -> R.string.undefine
        }
        return ProductDurationUI(duration, unit, resources.getString(unitRes), isUpa)
    }
}
