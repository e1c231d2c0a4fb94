package dialog

import app.login2.TransactionType

/** Takes the right-side dialogs the login flow asks to show. */
interface RightSideDialogEventSource {
    fun onRightSideDialogEvent(event: TransactionType)
}
