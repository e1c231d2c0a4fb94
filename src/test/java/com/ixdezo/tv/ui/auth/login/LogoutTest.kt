package com.ixdezo.tv.ui.auth.login

import android.content.Intent
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.logout.LogoutActivity
import com.ixdezo.tv.ui.auth.logout.LogoutDialogFragment
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.profile.PurchaseSteps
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
import restart.AppRestarter

/**
 * Log out by the remote: signed in with account and password, the home shows its side menu; DPAD up to its profile
 * entry and OK open the profile screen under its introduction, whose focused back button OK closes; DPAD right along
 * the items to Log out and OK open LogoutActivity, whose dialog has its Log out action focused; OK ends the stand-in's
 * session and restarts the app (its process ended as a new process starts: the application's component built anew),
 * which logs in anonymously again and shows the guest's home with its side menu's "Sign in".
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
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        val session = LoginSteps.profiles(main).active.sessionId
        assertEquals("test", run.server.loginOfSession(session))
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.settings_logout_title))
        val logout = run.follow(main) as LogoutActivity
        run.runUntil(10) { run.fragment<LogoutDialogFragment>(logout)?.view != null }
        assertNotNull(run.viewWithText(logout.window.decorView, "Do you want to log out?"))
        // The dialog's confirm action (its first), DPAD up to it if it has no focus, and OK.
        val confirm = logout.getString(R.string.dialog_logout_button_positive)
        val onConfirm = run.runUntil(10) { run.focused()?.let { confirm in run.texts(it) } == true || run.press(KeyEvent.KEYCODE_DPAD_UP).let { false } }
        assertTrue("the confirm action has no focus: ${run.focused()}", onConfirm)
        // The restart ends the process: the next start builds the application's component anew (as a new process does).
        AppRestarter.endProcess = { LoginSteps.newProcess() }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The app restarts from its launcher; the new splash leads to a new home.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        run.runUntil(20) { restart = app.nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name } ?: restart; restart != null }
        assertNull(run.server.loginOfSession(session))
        val home = run.startHome(restart!!)
        assertFalse(LoginSteps.profiles(home).active.isLoggedIn)
        // The guest's home opens with its side menu, whose profile entry is the guest's.
        assertTrue(run.runUntil(20) { LoginSteps.menuEntry(run, home)?.let { run.viewWithText(it, "Sign in") } != null })
        run.shot(home, "LogoutTest")
    }
}
