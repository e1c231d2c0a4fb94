/*
 * Logs out through the auth service on the IO scheduler after emitting a loading state, then goes
 * on to anonymous login whether logout succeeds or fails; logoutTask wraps this in a coroutine
 * block for the manager's scope.
 */
package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import qrevent.QrCodeLoadingEvent
import kotlinx.coroutines.CoroutineScope

internal fun QrCodeLogoutManager.`logoutLambda`(loading: Boolean) {
    emitState(QrCodeLoadingEvent)
    // Both outcomes pass the caller's loading flag on unchanged.
    loginDisposable = (authService.logout(false)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribeBy(
            onError = { QrCodeLogoutManager.performAnonymousLogin(this, loading) },
            onSuccess = { QrCodeLogoutManager.performAnonymousLogin(this, loading) }
        ) as ConsumerSingleObserver<*>)
}

/** The coroutine block logout launches on the manager's scope. */
internal fun logoutTask(manager: QrCodeLogoutManager, loading: Boolean): suspend CoroutineScope.() -> Unit = {
    manager.logoutLambda(loading)
}
