package updatecontract

import app.updater.screen.UpdaterEvent

/**
 * Event sent when the update download was cancelled.
 */
data object OnDownloadCancelledAction : UpdaterEvent
