package com.ixdezo.tv.ui.auth.login

import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import inputstate.InputState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Log in with account and password from the home: the menu's guest entry opens the login choice, the personal
 * account screen takes the account, its password screen the password. A wrong password gives the app's error for
 * the server's 401 (invalid credentials); `test` / `secret` logs in, and a new home shows the account's first area.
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
        LoginSteps.chooseLogin(run, main, ChooseAuthType.PERSONAL_ACCOUNT)
        val password = LoginSteps.enterAccount(run, main, "test")
        LoginSteps.submitPassword(password, "wrong")
        run.runUntil(20) { password.formStateReader.value.isError }
        assertEquals(InputState.INVALID_CREDENTIALS, password.formStateReader.value.inputState)
        LoginSteps.submitPassword(password, "secret")
        // The home comes back with the account: its active profile and the stand-in's session for it.
        val profiles = LoginSteps.profiles(main)
        run.runUntil(30) { profiles.active.id == "p-1" && run.viewWithText(main.window.decorView, "New movies") != null }
        assertNotNull(run.viewWithText(main.window.decorView, "New movies"))
        assertEquals("p-1", profiles.active.id)
        assertEquals("test", run.server.loginOfSession(profiles.active.sessionId))
        run.shot(main, "PasswordLoginTest")
    }
}
