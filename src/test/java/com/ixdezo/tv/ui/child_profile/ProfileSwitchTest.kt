package com.ixdezo.tv.ui.child_profile

import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.image2.UserRoleChecker
import com.ixdezo.tv.AppBase
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import profile.dialog.WebSiteProfileDialog
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

/**
 * Switching to the kids' profile: signed in as `test`, the menu's profile entry, OK on the introduction's button and
 * OK on the profile screen's Change profile item open the account's profiles (ChangeProfileFragment); DPAD right to
 * Kid (p-2) and OK switch the stand-in's session to it, the app's user
 * becomes the kids profile, a new home shows its rows and the menu's profile entry is the kid's. Back from there to Test
 * (an admin profile), the account's settings ask for its password (backed out of, it does not come back unasked when
 * the profiles return from Create profile): a wrong one shows the app's error, the right one
 * switches the session back to p-1.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class ProfileSwitchTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun switchesToTheKidsProfile() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        val session = LoginSteps.profiles(main).active.sessionId
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.profile_change))
        assertTrue(run.runUntil(20) { run.fragment<ChangeProfileFragment>(main)?.view?.let { run.viewWithText(it, "Kid") } != null })
        val home = run.fragment<HomeGridFragment>(main)
        ProfileSteps.pressItem(run, "Kid")
        assertTrue(run.runUntil(20) { run.server.profileOfSession(session) == "p-2" })
        // The app's user is now the kids profile, and the landing page opens a new home with its rows.
        val user = ((main.application as AppBase).generatedComponent() as AppComponent).userTypeProviderProvider.get() as UserRoleChecker
        assertTrue(run.runUntil(20) { user.isKidsUser })
        assertTrue(run.runUntil(30) {
            run.fragment<ChangeProfileFragment>(main) == null &&
                run.fragment<HomeGridFragment>(main)?.takeIf { it !== home }?.viewModel?.gridState?.value?.state == GridState.State.CONTENT
        })
        // The home's menu (DPAD up to the grid, DPAD left out of it to the menu's profile entry), built again after the
        // switch, has the kid's profile entry.
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_LEFT, "the menu's profile entry") { run.focused()?.id == R.id.sideMenuProfileLayout }
        val menu = ViewModelProvider(run.fragment<SideMenuDialog>(main)!!)[SideMenuViewModel::class.java]
        assertTrue(run.runUntil(20) {
            menu.menuDataHolder.readOnlyFlow.value.any { it is MenuItemPreview.UserProfilePreview && it.userName == "Kid" }
        })
        run.shot(main, "ProfileSwitchTest")
        // Back to Test from the kid's profile: OK on the menu's profile entry opens the kid's profile screen on its Change
        // profile item, OK lists the profiles, OK on Test asks for the account's password (the stand-in's account
        // settings ask for it on a switch to an admin profile); a wrong one is refused, the account's switches to p-1.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        PurchaseSteps.expect(run, "the kid's profile screen") {
            run.fragment<ProfileSettingsFragment>(main)?.view != null && ProfileSteps.focusedOn(run, main.getString(R.string.profile_change))
        }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        PurchaseSteps.expect(run, "profiles") { run.fragment<ChangeProfileFragment>(main)?.view?.let { run.viewWithText(it, "Test") } != null }
        val kidsHome = run.fragment<HomeGridFragment>(main)
        ProfileSteps.pressItem(run, "Test")
        // Back out of the password screen, then Create profile and back from its dialog: the profiles' view is made again
        // and no password screen comes unasked; DPAD left to Test and OK ask for it again.
        PurchaseSteps.expect(run, "password screen") { run.fragment<ProfilePasswordFragment>(main)?.view != null }
        run.press(KeyEvent.KEYCODE_BACK)
        ProfileSteps.pressItem(run, "Create profile")
        PurchaseSteps.expect(run, "the create profile dialog") { run.fragment<WebSiteProfileDialog>(main)?.view != null }
        run.press(KeyEvent.KEYCODE_BACK)
        PurchaseSteps.expect(run, "profiles again") { run.fragment<WebSiteProfileDialog>(main) == null && run.fragment<ChangeProfileFragment>(main)?.view != null }
        assertFalse(PurchaseSteps.waitFor(run, 3) { run.fragment<ProfilePasswordFragment>(main) != null })
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_LEFT, "item Test") { ProfileSteps.focusedOn(run, "Test") }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        PurchaseSteps.expect(run, "password screen") { run.fragment<ProfilePasswordFragment>(main)?.view != null && LoginSteps.fieldFocused(run.top()) }
        enterPassword(main, "wrong1")
        PurchaseSteps.expect(run, "refused") { main.getString(R.string.auth_incorrect_password) in PurchaseSteps.texts(run) }
        run.shot(main, "ProfileSwitchTestPassword")
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_UP, "the password's field", 3) { LoginSteps.fieldFocused(run.top()) }
        repeat("wrong1".length) { run.press(KeyEvent.KEYCODE_DEL) }
        enterPassword(main, "secret")
        assertTrue(run.runUntil(20) { run.server.profileOfSession(session) == "p-1" && !user.isKidsUser })
        assertTrue(run.runUntil(30) {
            run.fragment<ProfilePasswordFragment>(main) == null && run.fragment<ChangeProfileFragment>(main) == null &&
                run.fragment<HomeGridFragment>(main)?.takeIf { it !== kidsHome }?.viewModel?.gridState?.value?.state == GridState.State.CONTENT
        })
        run.shot(main, "ProfileSwitchTestBack")
    }

    /** [password] typed into the focused field, DPAD down to the screen's next button and OK. */
    private fun enterPassword(main: MainActivity, password: String) {
        run.type(password)
        val next = main.getString(R.string.purchase_password_btn_enter)
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "next button", 3) { next in PurchaseSteps.focusedTexts(run) }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
