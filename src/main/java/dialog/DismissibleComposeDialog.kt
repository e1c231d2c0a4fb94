package dialog

import app.authdialog.AuthErrorState

/**
 * [ComposeDialogFragment] whose [isDismissible] result is supplied by [isDismissAllowed].
 */
abstract class DismissibleComposeDialog<T : AuthErrorState> : ComposeDialogFragment() {

    abstract fun isDismissAllowed(): Boolean

    /**
     * Final so subclasses decide dismissal only through isDismissAllowed.
     */
    final override fun isDismissible(): Boolean = isDismissAllowed()
}
