/*
 * Emits a login destination onto the holder's navigation event stream.
 */
package com.ixdezo.tv.navigation.auth

import app.login2.LoginAction

suspend fun AuthNavigationHolder.navigateToDestination(destination: LoginAction) {
    navigationEvents.emit(destination)
}
