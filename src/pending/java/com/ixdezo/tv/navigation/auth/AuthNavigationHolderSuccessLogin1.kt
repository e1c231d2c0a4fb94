package com.ixdezo.tv.navigation.auth

internal suspend fun AuthNavigationHolder.successLogin() {
    homeMenuController.loadMenuAndSetPinState()
    // Menu and PIN state load before the area is chosen; kids mode lands on the kids live area.
    navigationFlow.selectArea(
        when {
            tvHomeMenuController.kidsMode.isEnabled() -> "live_kids"
            else -> "LIVE_CHANNELS"
        }
    )
}
