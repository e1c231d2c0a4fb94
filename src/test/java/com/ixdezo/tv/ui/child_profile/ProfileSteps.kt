package com.ixdezo.tv.ui.child_profile

import android.view.KeyEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
import profile.dialog.WebSiteProfileDialog

/** The profile tests' steps with the remote, signed in: the menu's profile entry, the introduction, the items. */
object ProfileSteps {

    /** The focused view of the top window is, or is inside, the shown view with [text]. */
    fun focusedOn(run: AppRun, text: String): Boolean {
        var view: View? = run.top().let { run.viewWithText(it, text) }
        while (view != null && !view.isFocused) view = view.parent as? View
        return view != null
    }

    /**
     * From the home: the side menu (LoginSteps.openSideMenu, what DPAD left from the grid asks for), DPAD up to its
     * profile entry and OK; the introduction (WebSiteProfileDialog) has focus on its button, and OK closes it.
     * A TV is never in touch mode, so the windows the app opens take their first focus.
     */
    fun openProfileScreen(run: AppRun, main: MainActivity) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        LoginSteps.openSideMenu(run, main)
        check(run.runUntil(20) { focusedOn(run, "Profile change") || run.press(KeyEvent.KEYCODE_DPAD_UP).let { false } }) { "no profile entry" }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        check(run.runUntil(20) { run.fragment<WebSiteProfileDialog>(main)?.view?.hasFocus() == true }) { "the introduction has no focus" }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        check(run.runUntil(20) { run.fragment<WebSiteProfileDialog>(main) == null && run.fragment<ProfileSettingsFragment>(main)?.view?.hasFocus() == true })
    }

    /** DPAD right along the focused row until the item titled [title] has focus, then OK. */
    fun pressItem(run: AppRun, title: String) {
        check(run.runUntil(20) { focusedOn(run, title) || run.press(KeyEvent.KEYCODE_DPAD_RIGHT).let { false } }) { "no item $title" }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
