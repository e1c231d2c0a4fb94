package authstate

/**
 * The auth state an AuthStateEvent carries: the login type of the active profile (LocalStorage
 * seeds it from the active profile's type and updates it on each login or logout; 1 is anonymous).
 */
data class AuthState(val value: Int)
