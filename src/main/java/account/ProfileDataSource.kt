package account

import app.user.UserSessionStore
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.domain.model.login.User
import io.reactivex.Single

/**
 * The profile switch screen's source: the signed-in user as the session store holds it, and the
 * account's profiles, user profile and profile settings through the session.
 */
class ProfileDataSource(
    val api: WFSession,
    val userStorage: UserSessionStore
) {
    /** The account's other profiles, the ones the user can switch to. */
    fun requestProfiles(): Single<List<User>> = api.requestChildUsers()
}
