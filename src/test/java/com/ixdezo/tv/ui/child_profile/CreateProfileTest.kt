package com.ixdezo.tv.ui.child_profile

import android.view.KeyEvent
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import profile.dialog.WebSiteProfileDialog

/**
 * Creating a profile, as far as the app goes: by keys, the profile switch screen's "Create profile" opens the
 * dialog that sends the user to the website (WebSiteProfileDialog), whose button OK closes; the TV app itself adds no
 * profile at the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class CreateProfileTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun createProfilePointsToTheWebsite() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.profile_change))
        assertTrue(run.runUntil(20) { run.fragment<ChangeProfileFragment>(main)?.view?.let { run.viewWithText(it, "Create profile") } != null })
        assertTrue(run.fragment<WebSiteProfileDialog>(main) == null)
        ProfileSteps.pressItem(run, "Create profile")
        // The dialog (a Compose screen: add_new_profile_in_web_site, the account app's QR), focus on its button (its
        // window opens in the host's touch mode: from the first DPAD key).
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "the dialog's button", 2) { run.fragment<WebSiteProfileDialog>(main)?.view?.hasFocus() == true }
        run.shot(main, "CreateProfileTest")
        // OK on its button only closes it; the account keeps its two profiles.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(run.runUntil(10) { run.fragment<WebSiteProfileDialog>(main) == null })
        assertEquals(listOf("p-1", "p-2"), run.server.profiles("test"))
    }
}
