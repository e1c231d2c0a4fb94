package app.tv.season

import com.kyivstar.tv.nonmarket.R
import resources.ResourceProvider

/**
 * An episode's duration in seconds as its whole minutes ("45 min"); empty below one minute.
 */
fun formatEpisodeDuration(durationSeconds: Int, resources: ResourceProvider): String {
    val minutes = durationSeconds / 60
    if (minutes <= 0) {
        return ""
    }
    return resources.formatString(arrayOf(minutes), R.string.number_of_minutes_short)
}
