package com.ixdezo.tv.navigation.auth

import app.authdialog.AuthErrorState
import com.kyivstar.tv.nonmarket.R
import app.login2.TransactionType as AuthRightSideDialogNavigationEvents

/**
 * Maps each right-side dialog error event to its message text and saves it for the dialog.
 */
internal suspend fun AuthNavigationHolder.observeRightSideMenu(event: AuthRightSideDialogNavigationEvents) {
    when (event) {
        AuthRightSideDialogNavigationEvents.WrongOneTimeCode -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    messageRes = R.string.one_time_code_error,
                    type = AuthRightSideDialogNavigationEvents.WrongOneTimeCode,
                )
            )
        }

        AuthRightSideDialogNavigationEvents.Blocked -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    messageRes = R.string.auth_try_again_in_a_few_minutes,
                    type = AuthRightSideDialogNavigationEvents.Blocked,
                )
            )
        }

        AuthRightSideDialogNavigationEvents.ResendCodeLimited -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    messageRes = R.string.auth_try_to_get_new_code_in_a_few_minutes,
                    type = AuthRightSideDialogNavigationEvents.ResendCodeLimited,
                )
            )
        }

        AuthRightSideDialogNavigationEvents.LoginLocked -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    messageRes = R.string.auth_try_again_in_a_few_minutes,
                    type = AuthRightSideDialogNavigationEvents.LoginLocked,
                )
            )
        }

        // Nothing to show and the navigator stays open
        else -> return
    }
    // Reached only by the error cases above, the others return early, so the login navigator closes
    // only after an error state has been saved.
    resolveNavigator(currentLoginType)?.navigator?.close()
}
