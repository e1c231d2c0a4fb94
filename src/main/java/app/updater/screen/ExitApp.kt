package app.updater.screen

/**
 * Action asking the host to close the app, sent when a critical update is dismissed.
 */
data object ExitApp : UpdaterAction
