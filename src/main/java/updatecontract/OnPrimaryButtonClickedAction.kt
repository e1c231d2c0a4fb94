package updatecontract

import app.updater.screen.UpdaterEvent

/**
 * Event sent when the popup's primary button is pressed.
 */
data object OnPrimaryButtonClickedAction : UpdaterEvent
