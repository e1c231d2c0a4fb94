package app.errors

import android.content.Context

/**
 * Shows an error to the user in some form (a toast, a dialog) picked from the throwable's kind.
 */
interface ErrorPresenter {
    fun showError(context: Context, e: Throwable)
}
