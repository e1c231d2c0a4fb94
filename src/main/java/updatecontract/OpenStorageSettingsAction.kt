package updatecontract

import app.updater.screen.UpdaterAction

/**
 * Action asking the host to open the storage settings.
 */
data object OpenStorageSettingsAction : UpdaterAction
