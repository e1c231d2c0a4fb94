package app.login2

/**
 * Login action sent from the password step's forgotten-password link, moving the flow to password
 * restore.
 */
object PasswordNavigationEvent : LoginAction
