package app.login2

/**
 * Login actions that move the flow to a screen reached from a login result.
 */
sealed interface LoginNavigationTarget : LoginAction {

    /** The account exists but its subscriber is inactive. */
    data object SubscriberInactive : LoginNavigationTarget
}
