package errors

import android.content.Context

/**
 * Shows the user what went wrong; the screens hand it the failures they do not handle themselves.
 */
interface ErrorHandler {
    fun handleError(context: Context, throwable: Throwable)
}
