package app.auth

import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager
import logoutresult.QrCodeLogoutState.AnonymousLogin
import logoutresult.QrCodeLogoutState.RegularLogin

/**
 * Callback that either reports the QR login state to the owner or starts the owner's login,
 * depending on [kind].
 */
class LoginResultHandler(
    val owner: QrCodeLogoutManager,
    val enabled: Boolean,
    val kind: Int
) : Function1<Any, Any> {

    /**
     * The argument is ignored; only the enabled flag and kind decide what happens, and the result
     * is always Unit.
     */
    override fun invoke(p1: Any): Any {
        val isAnonymous = enabled

        when (kind) {
            // Kinds 0 and 1 only report the login mode; any other kind starts the login itself.
            0, 1 -> {
                owner.emitState(if (isAnonymous) AnonymousLogin else RegularLogin)
            }
            else -> {
                QrCodeLogoutManager.performAnonymousLogin(owner, isAnonymous)
            }
        }
        return Unit
    }
}
