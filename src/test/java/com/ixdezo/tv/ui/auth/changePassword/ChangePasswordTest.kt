package com.ixdezo.tv.ui.auth.changePassword

import android.view.KeyEvent
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.auth.login.fragment.restore.ForgotPasswordFragment
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.ixdezo.tv.ui.profile.PurchaseSteps.expect
import com.ixdezo.tv.ui.profile.PurchaseSteps.focusedNode
import com.ixdezo.tv.ui.profile.PurchaseSteps.pressUntil
import com.ixdezo.tv.ui.profile.PurchaseSteps.texts
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Changing the account's password, from the home by the remote: signed in as `test`, the profile screen's Change
 * password item opens the form on its current-password field. A wrong current password is refused by the stand-in and
 * the form shows the app's wrong-password error; the right one changes the password at the stand-in and the form closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class ChangePasswordTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun changesTheAccountsPassword() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.change_auth_password_title))
        expect(run, "form") { run.fragment<ChangeAuthPasswordFragment>(main)?.view != null && LoginSteps.fieldFocused(run.top()) }
        // DPAD left and down to Forgot password?, OK opens the restore screen on its back button; Back returns to the form.
        val forgot = main.getString(R.string.change_auth_password_btn_forgot)
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, forgot, 4) { LoginSteps.focusedText(run.top()) == forgot }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        expect(run, "restore screen") {
            run.fragment<ForgotPasswordFragment>(main)?.view != null && focusedNode(run) != null &&
                main.getString(R.string.auth_dont_remember_password_header) in texts(run) &&
                // Its help names the account signed in with.
                texts(run).any { main.getString(R.string.auth_dont_remember_password_help4, "test") in it }
        }
        run.shot(main, "ChangePasswordTestForgot")
        run.press(KeyEvent.KEYCODE_BACK)
        expect(run, "form again") {
            run.fragment<ForgotPasswordFragment>(main) == null && run.fragment<ChangeAuthPasswordFragment>(main)?.view?.isShown == true &&
                LoginSteps.fieldFocused(run.top())
        }
        fill(main, "wrong1")
        expect(run, "refused") { main.getString(R.string.change_auth_password_wrong_password_error) in texts(run) }
        run.shot(main, "ChangePasswordTestWrong")
        // DPAD up (twice) to the current password's field, its text erased and the account's password typed; the new one
        // stays; DPAD down (twice) to the repeated password's field and the keyboard's Done.
        repeat(2) { run.press(KeyEvent.KEYCODE_DPAD_UP) }
        repeat("wrong1".length) { run.press(KeyEvent.KEYCODE_DEL) }
        run.type("secret")
        expect(run, "current password typed") { form(main)?.oldPassword == "secret" }
        repeat(2) { run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        LoginSteps.done(run)
        expect(run, "changed") { run.server.password("test") == "secret2" && run.fragment<ChangeAuthPasswordFragment>(main) == null }
        expect(run, "profile screen") { run.fragment<ProfileSettingsFragment>(main)?.view?.isShown == true }
        run.shot(main, "ChangePasswordTest")
    }

    /** The form's fields, each focused in turn (DPAD down): [current], the new password twice, and the keyboard's Done. */
    private fun fill(main: MainActivity, current: String) {
        run.type(current)
        expect(run, "current password typed") { form(main)?.oldPassword == current }
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.type("secret2")
        expect(run, "new password typed") { form(main)?.newPassword == "secret2" }
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.type("secret2")
        expect(run, "repeated password typed") { form(main)?.repeatedPassword == "secret2" }
        LoginSteps.done(run)
    }

    /** What the form holds. */
    private fun form(main: MainActivity) = run.fragment<ChangeAuthPasswordFragment>(main)?.viewModelDelegate?.state?.value
}
