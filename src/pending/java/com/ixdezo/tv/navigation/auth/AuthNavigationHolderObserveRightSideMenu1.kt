package com.ixdezo.tv.navigation.auth

import app.authdialog.AuthErrorState
import com.kyivstar.tv.nonmarket.R
import direction.AuthRightSideDialogNavigationEvents

/**
 * Maps each right-side dialog event to its error text and saves it for the dialog; the last
 * AuthErrorState argument is 1 for ResendCodeLimited and 5 for the other errors.
 */
internal suspend fun AuthNavigationHolder.observeRightSideMenu(event: AuthRightSideDialogNavigationEvents) {
    when (event) {
        AuthRightSideDialogNavigationEvents.WrongOneTimeCode -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    R.string.one_time_code_error,
                    AuthRightSideDialogNavigationEvents.WrongOneTimeCode,
                    5
                )
            )
        }

        AuthRightSideDialogNavigationEvents.Blocked -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    R.string.auth_try_again_in_a_few_minutes,
                    AuthRightSideDialogNavigationEvents.Blocked,
                    5
                )
            )
        }

        AuthRightSideDialogNavigationEvents.ResendCodeLimited -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    R.string.auth_try_to_get_new_code_in_a_few_minutes,
                    AuthRightSideDialogNavigationEvents.ResendCodeLimited,
                    1
                )
            )
        }

        // Nothing to show and the navigator stays open
        AuthRightSideDialogNavigationEvents.Default -> return

        AuthRightSideDialogNavigationEvents.LoginLocked -> {
            authTypeHolder.saveDialogData(
                AuthErrorState(
                    R.string.auth_try_again_in_a_few_minutes,
                    AuthRightSideDialogNavigationEvents.LoginLocked,
                    5
                )
            )
        }
    }
    // Reached by every case except Default, which returns early, so the login navigator closes
    // only after an error state has been saved.
    resolveNavigator(currentLoginType)?.close()
}
