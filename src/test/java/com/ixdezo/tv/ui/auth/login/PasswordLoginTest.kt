package com.ixdezo.tv.ui.auth.login

import android.view.KeyEvent
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Log in with account and password from the home by the remote: the side menu's "Sign in" (DPAD down, up, OK) opens
 * the login choice, whose Personal account button (DPAD down, OK) opens the account field; `test` and the keyboard's
 * Done give the password screen. A wrong password shows the app's message for the server's 401; `secret` logs in, and
 * a new home shows the account's first area.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class PasswordLoginTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun accountAndPasswordLogIn() {
        val main = run.startHome()
        val root = main.window.decorView
        LoginSteps.chooseLogin(run, main, ChooseAuthType.PERSONAL_ACCOUNT)
        // The account screen names its field; the field shows what is typed (enterAccount waits for it).
        assertTrue(run.runUntil(20) { "Account number:" in LoginSteps.composeTexts(root) })
        LoginSteps.enterAccount(run, main, "test")
        // The password screen names its field and its button.
        assertTrue(run.runUntil(20) { LoginSteps.composeTexts(root).containsAll(listOf("Password:", "Sign in")) })
        LoginSteps.submitPassword(run, main, "wrong")
        val message = main.getString(R.string.auth_incorrect_password)
        assertTrue("the screen shows $message", run.runUntil(20) { message in LoginSteps.composeTexts(root) })
        LoginSteps.submitPassword(run, main, "secret")
        // The home comes back with the account: its active profile and the stand-in's session for it.
        val profiles = LoginSteps.profiles(main)
        run.runUntil(30) { profiles.active.id == "p-1" && run.viewWithText(root, "New movies") != null }
        assertNotNull(run.viewWithText(root, "New movies"))
        assertEquals("p-1", profiles.active.id)
        assertEquals("test", run.server.loginOfSession(profiles.active.sessionId))
        run.shot(main, "PasswordLoginTest")
    }

    /** Back from the password screen gives the login choice again, and Back from the choice the home's grid. */
    @Test
    fun backLeavesThePasswordStepThenTheChoice() {
        val main = run.startHome()
        val root = main.window.decorView
        LoginSteps.chooseLogin(run, main, ChooseAuthType.PERSONAL_ACCOUNT)
        LoginSteps.enterAccount(run, main, "test")
        assertTrue(run.runUntil(20) { "Password:" in LoginSteps.composeTexts(root) })
        run.press(KeyEvent.KEYCODE_BACK)
        val personal = main.getString(R.string.auth_personal_account)
        assertTrue("the choice, not the password screen: ${LoginSteps.composeTexts(root)}", run.runUntil(10) {
            "Password:" !in LoginSteps.composeTexts(root) && personal in LoginSteps.composeTexts(root)
        })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue(run.runUntil(10) { personal !in LoginSteps.composeTexts(root) && run.viewWithText(root, "New movies")?.isShown == true })
    }
}
