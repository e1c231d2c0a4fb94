package app.login2

/**
 * Login action that opens the choice between the accounts bound to one number.
 */
data object MultipleAccountsDestination : LoginAction
