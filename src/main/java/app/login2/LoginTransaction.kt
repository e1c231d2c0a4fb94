package app.login2

/** Login with the personal account: opens the personal account screen. */
data object LoginTransaction : LoginAction
