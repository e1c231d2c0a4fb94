/*
 * Emits a right-side dialog event for the started dialog listener to turn into saved error data.
 */
package com.ixdezo.tv.navigation.auth

import app.login2.TransactionType as AuthRightSideDialogNavigationEvents

suspend fun AuthNavigationHolder.showRightSideDialog(event: AuthRightSideDialogNavigationEvents) {
    rightSideDialogEvents.emit(event)
}
