package sporttimer

/** One tick of a sport event's countdown: the time left until the start, or finished once it began. */
data class TimerState(
    val isFinished: Boolean,
    val days: Long = 0L,
    val hours: Long = 0L,
    val minutes: Long = 0L,
)
