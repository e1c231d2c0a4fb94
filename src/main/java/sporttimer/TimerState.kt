package sporttimer

/**
 * What the sport event countdown shows: the days, hours and minutes left before the event
 * starts, and whether the countdown has run out.
 */
data class TimerState(
    val days: Long = 0L,
    val hours: Long = 0L,
    val minutes: Long = 0L,
    val isFinished: Boolean = false,
)
