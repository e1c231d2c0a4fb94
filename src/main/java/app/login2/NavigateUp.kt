package app.login2

/**
 * Login action that leaves the current login screen for the previous one.
 */
data object NavigateUp : LoginAction
