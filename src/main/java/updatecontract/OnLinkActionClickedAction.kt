package updatecontract

import app.updater.screen.UpdaterEvent

/**
 * Event asking to download the update from the last received link.
 */
data object OnLinkActionClickedAction : UpdaterEvent
