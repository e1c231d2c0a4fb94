package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util

import qrlogout.AuthState

/**
 * Suspends the caller until eventChannel accepts the state.
 */
internal suspend fun QrCodeLogoutManager.`emitStateLambda`(state: AuthState) {
    eventChannel.emit(state)
}
