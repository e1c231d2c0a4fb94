package app.login2

/**
 * Login action that finishes the login flow and returns to the screen that asked for it.
 */
object NavigateToLoginEvent : LoginAction
