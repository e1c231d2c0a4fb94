package session

import app.user.UserSessionStore
import auth.AuthInMemoryStorage

/**
 * The play button's session: the user and auth state it is given. No file in the tree tells an
 * operator's subscriber apart or switches the payment flow, so no user counts as an operator's and
 * the payment flow is on.
 */
class UserSessionManagerImpl(
    override val userSource: UserSessionStore,
    override val authProvider: AuthInMemoryStorage,
) : UserSessionManager {

    override fun isOperatorUser(): Boolean = false

    override fun isPaymentFlowEnabled(): Boolean = true
}
