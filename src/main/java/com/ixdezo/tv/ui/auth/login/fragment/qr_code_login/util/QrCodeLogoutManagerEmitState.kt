package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util

import logoutresult.QrCodeLogoutState as AuthState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends the caller until eventChannel accepts the state.
 */
internal suspend fun QrCodeLogoutManager.`emitStateLambda`(state: AuthState) {
    eventChannel.emit(state)
}

/** The coroutine block emitState launches on the manager's scope. */
internal fun emitStateTask(manager: QrCodeLogoutManager, state: AuthState): suspend CoroutineScope.() -> Unit = {
    manager.emitStateLambda(state)
}
