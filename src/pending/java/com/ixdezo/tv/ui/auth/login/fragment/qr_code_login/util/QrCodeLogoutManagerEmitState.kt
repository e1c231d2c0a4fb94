package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util

import logoutresult.QrCodeLogoutState as AuthState

/**
 * Suspends the caller until eventChannel accepts the state.
 */
internal suspend fun QrCodeLogoutManager.`emitStateLambda`(state: AuthState) {
    eventChannel.emit(state)
}
