package app.login2

/**
 * Login action sent once the one-time code has been requested, moving the flow to code entry.
 */
object OtpNavigationEvent : LoginAction
