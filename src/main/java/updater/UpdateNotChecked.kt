package updater

import app.update.AppUpdateState

/** No update check has run yet in this main activity; the check runs only from this state. */
data object UpdateNotChecked : AppUpdateState
