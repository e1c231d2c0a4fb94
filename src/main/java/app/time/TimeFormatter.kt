package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Clock times of programs ("HH:mm" in the given zone) and player durations ("h:mm:ss", or "mm:ss"
 * under an hour).
 */
object TimeFormatter {

    private const val TIME_PATTERN = "HH:mm"

    /** A null or blank zone id formats in the device's zone. */
    @JvmStatic
    fun format(zoneId: String?, timeMillis: Long): String {
        val format = SimpleDateFormat(TIME_PATTERN, Locale.getDefault())
        format.timeZone = if (zoneId.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(zoneId)
        return format.format(Date(timeMillis))
    }

    @JvmStatic
    fun formatDuration(durationMillis: Long): String {
        val totalSeconds = durationMillis.coerceAtLeast(0L) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        val sb = StringBuilder()
        if (hours > 0) {
            sb.append(hours).append(':')
        }
        if (minutes < 10) {
            sb.append('0')
        }
        sb.append(minutes).append(':')
        if (seconds < 10) {
            sb.append('0')
        }
        sb.append(seconds)
        return sb.toString()
    }
}
