package com.ixdezo.tv.navigation.auth

import direction.AuthRightSideDialogNavigationEvents

suspend fun AuthNavigationHolder.showRightSideDialog(event: AuthRightSideDialogNavigationEvents) {
    // Suspends while the flow cannot accept the event.
    rightSideDialogEvents.emit(event)
}
