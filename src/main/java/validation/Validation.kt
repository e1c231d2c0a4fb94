package validation

import androidx.annotation.StringRes

/** The check of an input field as a screen shows it; a failed check carries its message [messageResId]. */
sealed class Validation(@StringRes val messageResId: Int)

/** The input passed its check; there is no message to show. */
object ValidationSuccess : Validation(0)
