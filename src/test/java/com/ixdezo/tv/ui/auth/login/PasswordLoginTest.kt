package com.ixdezo.tv.ui.auth.login

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.singleton.AlternateSingleton
import app.singleton.StringHolder
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountEventHandler
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel
import com.ixdezo.tv.model.menu.MenuEvent
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import inputstate.InputState
import app.di.AppComponent
import com.brimetec.data.local.ProfileManager
import com.ixdezo.tv.AppBase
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
        // Focus leaving the grid to the left asks for the side menu; the home shows it after a few asks.
        run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.view != null || run.fragment<HomeGridFragment>(main)!!.openMenu().let { false } }
        val menu = run.fragment<SideMenuDialog>(main)!!
        run.runUntil(10) { run.viewWithText(menu.requireView(), "Sign in") != null }
        // The guest's profile entry ("Sign in"): what its OK key does.
        val menuModel = ViewModelProvider(menu)[SideMenuViewModel::class.java]
        val entry = menuModel.menuDataHolder.readOnlyFlow.value.filterIsInstance<MenuItemPreview.AnonymousProfilePreview>().single()
        menuModel.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(entry))
        run.runUntil(20) { run.fragment<ChooseAuthTypeFragment>(main)?.view != null }
        val choose = run.fragment<ChooseAuthTypeFragment>(main)!!
        // The screen's personal-account button, then the account field's text and Done.
        choose.onAuthTypeSelected(ChooseAuthType.PERSONAL_ACCOUNT)
        run.runUntil(20) { run.fragment<PersonalAccountFragment>(main)?.view != null }
        val account = run.fragment<PersonalAccountFragment>(main)!!
        val accountEvents = PersonalAccountEventHandler(ViewModelProvider(account)[PersonalAccountViewModel::class.java])
        accountEvents(StringHolder("test"))
        accountEvents(AlternateSingleton.INSTANCE)
        run.runUntil(20) { run.fragment<PersonalAccountPasswordFragment>(main)?.view != null }
        val password = run.fragment<PersonalAccountPasswordFragment>(main)!!.viewModelDelegate.value
        run.runUntil(10) { password.formStateReader.value.accountName == "test" }
        password.onPasswordChange("wrong")
        password.onSubmitClick()
        run.runUntil(20) { password.formStateReader.value.isError }
        assertEquals(InputState.INVALID_CREDENTIALS, password.formStateReader.value.inputState)
        password.onPasswordChange("secret")
        password.onSubmitClick()
        // The home comes back with the account: its active profile and the stand-in's session for it.
        val profiles = ((main.application as AppBase).generatedComponent() as AppComponent).profileManagerProvider.get() as ProfileManager
        run.runUntil(30) { profiles.active.id == "p-1" && run.viewWithText(main.window.decorView, "New movies") != null }
        assertNotNull(run.viewWithText(main.window.decorView, "New movies"))
        assertEquals("p-1", profiles.active.id)
        assertEquals("test", run.server.loginOfSession(profiles.active.sessionId))
        run.shot(main, "PasswordLoginTest")
    }
}

