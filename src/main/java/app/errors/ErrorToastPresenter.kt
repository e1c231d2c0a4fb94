/*
 * Turns a throwable into a log entry plus one user-facing toast. handleError forwards to
 * showError, which picks a message by the throwable's type. The listed domain and player errors
 * are checked first, then any other connectivity error, then a generic unknown-error text. Most
 * branches cancel and replace the toast held in PlainToast.currentToast, so a new message replaces
 * the one on screen instead of queuing behind it.
 */
package app.errors

import android.content.Context
import android.widget.Toast

import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.exception.General

import app.image2.PlainToast
import app.network.isConnectivityError
import timber.log.Timber
import errors.ErrorHandler

import tv.oneplusone.player.core.error.PlayerError

class ErrorToastPresenter : ErrorPresenter, ErrorHandler {

    override fun handleError(context: Context, throwable: Throwable) = showError(context, throwable)

    override fun showError(context: Context, e: Throwable) {
        // Logged before any branch, so every throwable reaches the log whatever toast follows.
        Timber.e(e)

        when (e) {
            is General.NetworkConnection -> {
                val string = context.getString(R.string.error_message_no_internet)
                // Cancel the tracked toast first, then store the new one so the next error can
                // cancel it in turn.
                PlainToast.currentToast?.cancel()
                // Uses the application context and the long duration, as does the timeout branch;
                // the other inline branches use the short duration.
                val toast = Toast.makeText(context.applicationContext, string, Toast.LENGTH_LONG)
                PlainToast.currentToast = toast
                toast?.show()
            }

            is General.RequestTimeout -> {
                val string = context.getString(R.string.error_request_timeout)
                PlainToast.currentToast?.cancel()
                val toast = Toast.makeText(context.applicationContext, string, Toast.LENGTH_LONG)
                PlainToast.currentToast = toast
                toast?.show()
            }

            is General.ServerError -> {
                val string = context.getString(R.string.error_popup_explanation)
                PlainToast.currentToast?.cancel()
                val toast = Toast.makeText(context.applicationContext, string, Toast.LENGTH_SHORT)
                PlainToast.currentToast = toast
                toast?.show()
            }

            is PlayerError.SessionExpired -> {
                val string = context.getString(R.string.error_auth_unauthorized)
                PlainToast.currentToast?.cancel()
                val toast = Toast.makeText(context.applicationContext, string, Toast.LENGTH_SHORT)
                PlainToast.currentToast = toast
                toast?.show()
            }

            is PlayerError.PlayCatchUp -> {
                // Both catch-up errors pass a resource id to PlainToast.showToast instead of
                // repeating the inline steps.
                PlainToast.showToast(context, R.string.error_program_not_started)
            }

            is PlayerError.CatchUpUnavailable -> {
                PlainToast.showToast(context, R.string.error_program_not_in_archive)
            }

            else -> when {
                // Reached only for throwables not matched by type; a General.ServerError, for
                // example, never gets here.
                e.isConnectivityError() -> {
                    val string =
                        context.getString(R.string.error_message_no_internet_check_network)
                    PlainToast.currentToast?.cancel()
                    val toast = Toast.makeText(context.applicationContext, string, Toast.LENGTH_SHORT)
                    PlainToast.currentToast = toast
                    toast?.show()
                }

                else -> {
                    val string = context.getString(R.string.error_unknown)
                    PlainToast.currentToast?.cancel()
                    val toast = Toast.makeText(context.applicationContext, string, Toast.LENGTH_SHORT)
                    PlainToast.currentToast = toast
                    toast?.show()
                }
            }
        }
    }
}
