package updater

import app.update.AppUpdateState

/** No update dialog is shown: there is no update to offer, or the user dismissed it. */
data object UpdateHidden : AppUpdateState
