package date

import java.util.Date

/** The current date, read from the system clock at each call. */
class DateProvider {
    fun now(): Date = Date(System.currentTimeMillis())
}
