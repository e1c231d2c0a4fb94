package status

/** Where the subscription screen's call-me-back request stands. */
interface CallbackStatus

/** A callback can be requested for the number entered. */
object Available : CallbackStatus
