package updatecontract

import app.updater.screen.UpdaterAction

/**
 * Action asking the host to start the update again.
 */
data object RetryUpdateAction : UpdaterAction
