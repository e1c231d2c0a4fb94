package auth

/**
 * Told when the back end answers that the session expired, so the app can log in again
 * (app.session.UnauthorizedRecoveryHandler does that with an anonymous login).
 */
interface UnauthorizedListener {
    fun onUnauthorized()
}
