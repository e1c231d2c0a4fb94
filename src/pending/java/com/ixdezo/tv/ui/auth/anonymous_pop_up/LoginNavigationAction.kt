/*
 * Decides what the anonymous dialog's login click does from its navigator type. For Home it flags
 * a return home, routes home with the dialog's restore intent and dismisses the dialog 50 ms
 * later. For Live and VodPlayback it opens a LoginDialog over the anonymous dialog. Other types,
 * and null, do nothing.
 */
package com.ixdezo.tv.ui.auth.anonymous_pop_up

import androidx.lifecycle.lifecycleScope
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.login.LoginDialog

class LoginNavigationAction(
    val anonymousLoginDialog: AnonymousDialog
) : () -> Unit {

    override fun invoke() {

        when (anonymousLoginDialog.navigatorType) {

            LoginNavigatorType.Home -> {

                anonymousLoginDialog.anonymousStateHolder.backDoHome = true
                anonymousLoginDialog.homeRouterContract.toHome(restoreIntent = anonymousLoginDialog.restoreIntent)

                // The dismissal runs on the dialog's lifecycle scope, so it is cancelled if that
                // lifecycle ends first.
                anonymousLoginDialog.lifecycleScope.launch {
                    delay(50)
                    anonymousLoginDialog.dismiss()
                }
            }

            LoginNavigatorType.Live,
            LoginNavigatorType.VodPlayback -> {

                val loginDialog = LoginDialog()
                // This branch runs only after the type matched Live or VodPlayback, so the value
                // is non-null here unless the property changes between the two reads.
                loginDialog.loginNavigatorType = anonymousLoginDialog.navigatorType!!

                // showNow adds the dialog synchronously under the LOGIN_DIALOG tag, and the
                // anonymous dialog stays open beneath it.
                loginDialog.showNow(anonymousLoginDialog.parentFragmentManager, "LOGIN_DIALOG")
            }

            else -> Unit
        }
    }
}
