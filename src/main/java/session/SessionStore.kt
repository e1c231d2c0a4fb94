package session

import com.ixdezo.android.domain.model.login.User

/** Where the signed-in user's session is kept: the stored user id, and the user when a session exists. */
interface SessionStore {
    val userId: String

    val user: User?
}
