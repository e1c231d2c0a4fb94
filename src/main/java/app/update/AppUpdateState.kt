package app.update

/**
 * What the main screen shows about an app update: not checked yet, hidden, or a dialog state
 * the update check produced.
 */
interface AppUpdateState
