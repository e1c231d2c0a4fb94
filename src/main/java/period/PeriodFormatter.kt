package period

import date.DateProvider
import java.util.concurrent.TimeUnit

/** A subscription period as the package screens count it: whole days from the provider's current date to its end. */
class PeriodFormatter(val dateProvider: DateProvider) {
    fun daysLeft(endMillis: Long): Long =
        TimeUnit.MILLISECONDS.toDays(endMillis - dateProvider.now().time).coerceAtLeast(0)
}
