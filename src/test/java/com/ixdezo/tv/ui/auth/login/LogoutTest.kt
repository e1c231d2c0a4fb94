package com.ixdezo.tv.ui.auth.login

import android.content.Intent
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.logout.LogoutActivity
import com.ixdezo.tv.ui.auth.logout.LogoutDialogFragment
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Log out by the remote: signed in with account and password, the app opened again from the launcher shows its side
 * menu; its profile entry (DPAD down, up, OK) opens the profile screen, whose introduction OK closes; DPAD right along
 * the items to Log out and OK open LogoutActivity, whose focused confirm (OK) ends the stand-in's session and restarts
 * the app, which logs in anonymously again and shows the home with the guest's menu ("Sign in").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class LogoutTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun logoutEndsTheSession() {
        LoginSteps.logIn(run, run.startHome(), "test", "secret")
        val main = run.startHome()
        val session = LoginSteps.profiles(main).active.sessionId
        assertEquals("test", run.server.loginOfSession(session))
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        LoginSteps.clickProfileItem(run, main, main.getString(R.string.settings_logout_title))
        val logout = run.follow(main) as LogoutActivity
        run.runUntil(10) { run.fragment<LogoutDialogFragment>(logout)?.view != null }
        assertNotNull(run.viewWithText(logout.window.decorView, "Do you want to log out?"))
        // OK on the dialog's focused confirm button.
        assertTrue(run.runUntil(10) { run.top().findFocus() != null || run.press(KeyEvent.KEYCODE_DPAD_DOWN).let { false } })
        assertEquals(logout.getString(R.string.dialog_logout_button_positive), run.texts(run.focused()!!).firstOrNull())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The app restarts from its launcher; the new splash leads to a new home.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        run.runUntil(20) { restart = app.nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name } ?: restart; restart != null }
        assertNull(run.server.loginOfSession(session))
        val home = run.startHome(restart!!)
        assertFalse(LoginSteps.profiles(home).active.isLoggedIn)
        assertTrue(run.runUntil(20) { run.fragment<SideMenuDialog>(home)?.view?.let { run.viewWithText(it, "Sign in") } != null })
        run.shot(home, "LogoutTest")
    }
}
