package updatecontract

import app.updater.screen.UpdaterEvent

/**
 * Event sent when the permission to install the update was denied.
 */
data object PermissionDeniedAction : UpdaterEvent
