package range

/** A span of time in epoch milliseconds. */
data class TimeRange(val start: Long, val finish: Long)
