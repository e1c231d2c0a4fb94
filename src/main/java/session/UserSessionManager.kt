package session

import app.user.UserSessionStore
import auth.AuthInMemoryStorage

/**
 * The session the play button reads: the signed-in user's source, the auth state, and whether the user
 * is an operator's subscriber and the payment flow is on.
 */
interface UserSessionManager {

    val userSource: UserSessionStore

    val authProvider: AuthInMemoryStorage

    fun isOperatorUser(): Boolean

    fun isPaymentFlowEnabled(): Boolean
}
