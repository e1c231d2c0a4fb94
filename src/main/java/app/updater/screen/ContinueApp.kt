package app.updater.screen

/**
 * Action asking the host to go on into the app, sent when a recommended update is dismissed.
 */
data object ContinueApp : UpdaterAction
