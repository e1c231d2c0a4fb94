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
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

/**
 * Switching to the kids' profile: signed in as `test`, the menu's profile entry, OK on the introduction's button and
 * OK on the profile screen's Change profile item open the account's profiles (ChangeProfileFragment); DPAD right to
 * Kid (p-2) and OK switch the stand-in's session to it, the app's user
 * becomes the kids profile, a new home shows its rows and the menu's profile entry is the kid's.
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
    }
}
