package updatecontract

import app.updater.screen.UpdaterEvent

/**
 * Event asking to show the popup that confirms cancelling the update.
 */
data object CancelPopupAction : UpdaterEvent
