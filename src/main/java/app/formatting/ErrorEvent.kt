package app.formatting

/** Choice made on an error screen. */
sealed class ErrorEvent {

    /** Try the failed action again. */
    object Retry : ErrorEvent()

    /** Close the error screen. */
    object Dismiss : ErrorEvent()
}
