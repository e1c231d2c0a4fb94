package updatecontract

import app.updater.screen.UpdaterEvent

/**
 * Event sent when the update popup has been shown.
 */
data object OnPopupShownAction : UpdaterEvent
