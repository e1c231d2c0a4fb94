package com.ixdezo.tv.ui.auth.login

import android.content.Intent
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
 * Log out: signed in with account and password by the remote, the home shows its side menu; its profile entry (DPAD
 * down, up, OK) opens the profile screen, whose introduction its action closes; DPAD right along the items to Log out
 * and OK open LogoutActivity, whose confirm action ends the stand-in's session and restarts the app, which logs in
 * anonymously again and shows the home with the guest's menu ("Sign in").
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
        LoginSteps.clickProfileItem(run, main, main.getString(R.string.settings_logout_title))
        val logout = run.follow(main) as LogoutActivity
        run.runUntil(10) { run.fragment<LogoutDialogFragment>(logout)?.view != null }
        assertNotNull(run.viewWithText(logout.window.decorView, "Do you want to log out?"))
        // The dialog's confirm button; not by keys yet: its new window loses the focus a key gives it.
        val dialog = run.fragment<LogoutDialogFragment>(logout)!!
        dialog.onGuidedActionClicked(dialog.findActionById(-4L))
        // The app restarts from its launcher; the new splash leads to a new home.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        run.runUntil(20) { restart = app.nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name } ?: restart; restart != null }
        assertNull(run.server.loginOfSession(session))
        val home = run.startHome(restart!!)
        assertFalse(LoginSteps.profiles(home).active.isLoggedIn)
        val menu = LoginSteps.openSideMenu(run, home)
        assertTrue(run.runUntil(20) { run.viewWithText(menu.requireView(), "Sign in") != null })
        run.shot(home, "LogoutTest")
    }
}
