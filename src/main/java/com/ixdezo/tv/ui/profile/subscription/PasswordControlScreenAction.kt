package com.ixdezo.tv.ui.profile.subscription

/**
 * Calls the action once on the caller's coroutine without suspending itself.
 */
suspend fun passwordControlScreenAction(onAction: () -> Unit) {
    onAction()
}
