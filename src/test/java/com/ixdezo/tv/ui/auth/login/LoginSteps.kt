package com.ixdezo.tv.ui.auth.login

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.singleton.AlternateSingleton
import app.singleton.StringHolder
import com.brimetec.data.local.ProfileManager
import com.ixdezo.tv.AppBase
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.model.menu.MenuEvent
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountEventHandler
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
import profile.dialog.WebSiteProfileDialog
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

/** The login tests' steps a user takes on the home: the side menu, its profile entry, the login choice's screens. */
object LoginSteps {

    /** Focus leaving the grid to the left asks for the side menu; the home shows it after a few asks. */
    fun openSideMenu(run: AppRun, main: MainActivity): SideMenuDialog {
        run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.view != null || run.fragment<HomeGridFragment>(main)?.openMenu().let { false } }
        return run.fragment<SideMenuDialog>(main)!!
    }

    /** The side menu's profile entry ("Sign in" for a guest, the user's name otherwise): what its OK key does. */
    fun openProfileEntry(run: AppRun, main: MainActivity) {
        val menu = ViewModelProvider(openSideMenu(run, main))[SideMenuViewModel::class.java]
        var entry: MenuItemPreview? = null
        run.runUntil(10) {
            entry = menu.menuDataHolder.readOnlyFlow.value.firstOrNull {
                it is MenuItemPreview.AnonymousProfilePreview || it is MenuItemPreview.UserProfilePreview
            }
            entry != null
        }
        menu.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(entry!!))
    }

    /**
     * Signed in as the master profile: the profile entry opens the profile screen, whose introduction (where
     * profiles are added) its button closes; then the screen's item titled [title] (see [clickItem]).
     */
    fun clickProfileItem(run: AppRun, main: MainActivity, title: String) {
        openProfileEntry(run, main)
        run.runUntil(20) { run.fragment<WebSiteProfileDialog>(main)?.view != null }
        run.fragment<WebSiteProfileDialog>(main)!!.createAction()()
        run.runUntil(20) { run.fragment<ProfileSettingsFragment>(main)?.view?.let { run.viewWithText(it, title) } != null }
        clickItem(run, main, title)
    }

    /** DPAD right along the focused row to its item titled [title], and OK. */
    fun clickItem(run: AppRun, main: MainActivity, title: String) {
        val root = main.window.decorView
        val focused = run.runUntil(20) {
            var item = run.viewWithText(root, title)
            while (item != null && item.parent !is RecyclerView) item = item.parent as View
            item?.hasFocus() == true || press(run, root, KeyEvent.KEYCODE_DPAD_RIGHT).let { false }
        }
        check(focused) { "no item $title among ${run.texts(root)}" }
        press(run, root, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /**
     * A DPAD key on the window [root] as the platform's view root handles it: the focused view and its parents get the
     * key first; when none uses it, an arrow key moves focus to the next view in its direction.
     */
    fun press(run: AppRun, root: View, code: Int) {
        val used = root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)) or root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        if (!used && code == KeyEvent.KEYCODE_DPAD_RIGHT) root.findFocus()?.focusSearch(View.FOCUS_RIGHT)?.requestFocus(View.FOCUS_RIGHT)
        run.runUntil(1) { false }
    }

    /** From the home as a guest: the profile entry's login choice, then the way given. */
    fun chooseLogin(run: AppRun, main: MainActivity, way: ChooseAuthType) {
        openProfileEntry(run, main)
        run.runUntil(20) { run.fragment<ChooseAuthTypeFragment>(main)?.view != null }
        run.fragment<ChooseAuthTypeFragment>(main)!!.onAuthTypeSelected(way)
    }

    /** The personal-account screen: the account field's text and Done; gives the password screen's model. */
    fun enterAccount(run: AppRun, main: MainActivity, account: String): PersonalAccountPasswordViewModel {
        run.runUntil(20) { run.fragment<PersonalAccountFragment>(main)?.view != null }
        val events = PersonalAccountEventHandler(ViewModelProvider(run.fragment<PersonalAccountFragment>(main)!!)[PersonalAccountViewModel::class.java])
        events(StringHolder(account))
        events(AlternateSingleton.INSTANCE)
        run.runUntil(20) { run.fragment<PersonalAccountPasswordFragment>(main)?.view != null }
        val password = run.fragment<PersonalAccountPasswordFragment>(main)!!.viewModelDelegate.value
        run.runUntil(10) { password.formStateReader.value.accountName == account }
        return password
    }

    /** The password screen: the field's text and the submit button. */
    fun submitPassword(password: PersonalAccountPasswordViewModel, text: String) {
        password.onPasswordChange(text)
        password.onSubmitClick()
    }

    fun profiles(activity: Activity): ProfileManager =
        ((activity.application as AppBase).generatedComponent() as AppComponent).profileManagerProvider.get() as ProfileManager

    /** Logs in with account and password and waits for the new home with the account's first area. */
    fun logIn(run: AppRun, main: MainActivity, account: String, password: String) {
        chooseLogin(run, main, ChooseAuthType.PERSONAL_ACCOUNT)
        submitPassword(enterAccount(run, main, account), password)
        run.runUntil(30) { profiles(main).active.isLoggedIn && run.viewWithText(main.window.decorView, "New movies") != null }
    }
}
