/*
 * Serves as a function step of a login flow, chosen by kind. Kind 0 makes the received Profile
 * active in the profile manager and returns Unit. Other kinds get a Throwable: an HTTP 403 or an
 * expired player session returns the result of proceeding as anonymous, and any other error is
 * returned wrapped in a failed Single.
 */
package app.splash

import app.login.LoginInteractor
import com.lordeLio.dto.profile.Profile
import com.brimetec.data.local.ProfileManager
import retrofit2.HttpException
import tv.oneplusone.player.core.error.PlayerError

class ProfileLoginHandler(
    val owner: LoginInteractor,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (owner.profileManager as ProfileManager).setActive((value as Profile))
                Unit
            }
            else -> {
                val error = value as Throwable
                if ((error is HttpException && error.code() == 403) || error is PlayerError.SessionExpired) {
                    owner.proceedAsAnonymous(String.format(
                        "Error while logging in -> %d. Session is expired." + "Proceeding as anonymous)",
                        403
                    ))
                } else {
                    io.reactivex.Single.error(error)
                }
            }
        }
    }
}
