package updatecontract

import app.updater.screen.UpdaterAction

/**
 * Action asking the host to open the settings where installing apps can be allowed.
 */
data object OpenPermissionSettingsAction : UpdaterAction
