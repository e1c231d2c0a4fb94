/*
 * Bundles the auth repository, session, profile manager and an integer kind, with no behaviour.
 */
package loginflow

import app.auth2.AuthRepository as LoginRepository
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.network.wildfire.WFSession

class SessionUseCase(
    val loginRepository: LoginRepository,
    val session: WFSession,
    val profileManager: ProfileManager,
    val kind: Int
)
