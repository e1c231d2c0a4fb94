package timeshift

/** How far live playback is held behind the live edge; shift is in milliseconds. */
open class TimeShift(val shift: Long)

/** Live playback at the live edge itself. */
object NoTimeShift : TimeShift(0L)
