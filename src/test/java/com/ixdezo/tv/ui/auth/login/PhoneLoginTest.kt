package com.ixdezo.tv.ui.auth.login

import android.view.KeyEvent
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpFragment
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
 * Log in with phone and code from the home by the remote: the login choice's Mobile number button (focused when it
 * opens, OK) opens the number field; the keyboard's Done on the empty field shows the app's empty-number message,
 * 0501112233 (sent as 380501112233) and Done ask for a code, the OTP screen's field takes 1234 and its fourth digit
 * logs in, and a new home shows the account's first area.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class PhoneLoginTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun phoneAndCodeLogIn() {
        val main = run.startHome()
        val root = main.window.decorView
        LoginSteps.chooseLogin(run, main, ChooseAuthType.MOBILE_NUMBER)
        // The number field, named above it and with its +380 prefix, has focus; Done while it is empty.
        assertTrue(run.runUntil(20) { LoginSteps.fieldFocused(root) })
        assertTrue(LoginSteps.composeTexts(root).containsAll(listOf("Input mobile number", "+380")))
        LoginSteps.done(run)
        val message = main.getString(R.string.validator_error_empty)
        assertTrue("the screen shows $message", run.runUntil(5) { message in LoginSteps.composeTexts(root) })
        LoginSteps.typeAndDone(run, main, "0501112233")
        run.runUntil(20) { run.fragment<OtpFragment>(main)?.view != null }
        // The code field has focus once the screen has asked for it (after 300 ms); the fourth digit sends the code.
        assertTrue(run.runUntil(10) { LoginSteps.fieldFocused(root) })
        run.type("1234")
        val profiles = LoginSteps.profiles(main)
        run.runUntil(30) { profiles.active.id == "p-1" && run.viewWithText(root, "New movies") != null }
        assertNotNull(run.viewWithText(root, "New movies"))
        assertEquals("p-1", profiles.active.id)
        assertEquals("test", run.server.loginOfSession(profiles.active.sessionId))
        run.shot(main, "PhoneLoginTest")
    }

    /** The number screen's on-screen back arrow (up from the field, OK) gives the login choice again; Back leaves it. */
    @Test
    fun backArrowLeavesTheNumberStep() {
        val main = run.startHome()
        val root = main.window.decorView
        LoginSteps.chooseLogin(run, main, ChooseAuthType.MOBILE_NUMBER)
        assertTrue(run.runUntil(20) { LoginSteps.fieldFocused(root) })
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val personal = main.getString(R.string.auth_personal_account)
        assertTrue("the choice, not the number: ${LoginSteps.composeTexts(root)}", run.runUntil(10) {
            "Input mobile number" !in LoginSteps.composeTexts(root) && personal in LoginSteps.composeTexts(root)
        })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue(run.runUntil(10) { personal !in LoginSteps.composeTexts(root) && run.viewWithText(root, "New movies")?.isShown == true })
    }
}
