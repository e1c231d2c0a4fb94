/*
 * After login, reloads the menu and pin state, then opens the kids or regular live area.
 */
package com.ixdezo.tv.navigation.auth

internal suspend fun AuthNavigationHolder.successLogin() {
    menuZapper.loadMenuAndSetPinState()
    menuNavigationController.navigateToArea(
        when {
            menuNavigationController.eventHandler.isKidsUser -> "live_kids"
            else -> "LIVE_CHANNELS"
        }
    )
}
