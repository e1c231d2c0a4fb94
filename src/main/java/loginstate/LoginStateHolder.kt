package loginstate

/**
 * Whether a finished login is still being applied (menu reload, home screen start).
 */
class LoginStateHolder {

    var isLoginInProgress = false
}
