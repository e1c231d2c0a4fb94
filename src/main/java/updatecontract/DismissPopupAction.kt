package updatecontract

import app.updater.screen.UpdaterEvent

/**
 * Event sent when the popup is dismissed; isCancellable tells whether it could be cancelled.
 */
data class DismissPopupAction(
    val isCancellable: Boolean
) : UpdaterEvent
