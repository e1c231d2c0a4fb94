package com.ixdezo.tv.ui.settings

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.leanback.widget.ImageCardView
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.home.HomeFragment
import org.junit.Assert.assertTrue

/** The settings tests' steps with the remote: the side menu's entries, the settings cards, a Compose chooser's focus. */
object SettingsSteps {

    /** Presses [code] until [done], at most [times] times; tells whether [done] came. */
    fun pressUntil(run: AppRun, code: Int, times: Int = 12, done: () -> Boolean): Boolean {
        repeat(times) {
            if (done()) return true
            run.press(code)
        }
        return done()
    }

    /**
     * The side menu's entry [title]: the menu shows (a guest's home opens with it; [fromGrid]: DPAD left from the grid
     * until it shows), DPAD down moves along it to the entry, OK opens it.
     */
    fun openMenuEntry(run: AppRun, main: Activity, title: String, fromGrid: Boolean = false) {
        val shown = { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true }
        assertTrue("the side menu shows", run.runUntil(60) { shown() || fromGrid && run.press(KeyEvent.KEYCODE_DPAD_LEFT).let { false } })
        assertTrue("the side menu lists $title", run.runUntil(60) { run.viewWithText(run.top(), title) != null })
        assertTrue("the menu's $title focused", pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN) { run.focused()?.let { run.texts(it) }?.contains(title) == true })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The side menu's Settings entry, OK: the settings screen, once it shows its cards ([fromGrid]: see [openMenuEntry]). */
    fun openSettings(run: AppRun, main: Activity, fromGrid: Boolean = false) {
        openMenuEntry(run, main, "Settings", fromGrid)
        assertTrue("the settings cards", run.runUntil(60) { run.fragment<SettingsFragment>(main)?.view?.let { run.viewWithText(it, "Animation") } != null })
    }

    /**
     * The next start's home, in the same process (the first start's activity still stands), opens without its side
     * menu, and DPAD left from its grid does not open it there: the call the menu's Settings entry makes
     * (`navigateToArea`), once the menu lists it.
     */
    fun openSettingsByRoute(run: AppRun, main: Activity) {
        val home = run.fragment<HomeFragment>(main)!!
        val menu = (home.generatedComponent() as app.di.ApplicationComponent).appComponent.menuPreviewStateProvider.get() as app.menu.state.MenuPreviewState
        assertTrue(run.runUntil(60) { menu.readOnlyFlow.value.any { it.contentArea.areaId == "SETTINGS" } })
        home.menuNavigationController.navigateToArea("SETTINGS")
        assertTrue("the settings cards", run.runUntil(60) { run.fragment<SettingsFragment>(main)?.view?.let { run.viewWithText(it, "Animation") } != null })
    }

    /** DPAD right (or left) along the settings cards until the card [title] has focus. */
    fun focusCard(run: AppRun, title: String) {
        val card = { (run.focused() as? ImageCardView)?.titleText?.toString() == title }
        assertTrue("card $title focused", pressUntil(run, KeyEvent.KEYCODE_DPAD_RIGHT, done = card) || pressUntil(run, KeyEvent.KEYCODE_DPAD_LEFT, done = card))
    }

    /** The settings card [title], focused by DPAD, opened by OK. */
    fun openCard(run: AppRun, title: String) {
        focusCard(run, title)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The Compose nodes of the top window (merged: a button with its text). */
    fun composeNodes(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the top window's Compose views show. */
    fun composeTexts(run: AppRun): List<String> =
        composeNodes(run.top()).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The Compose node that has focus in the top window, or null. */
    fun composeFocused(run: AppRun): SemanticsNode? =
        composeNodes(run.top()).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }

    /** The text of the focused Compose node. */
    fun composeFocusedText(run: AppRun): String? =
        composeFocused(run)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Focus to the Compose node showing [text], by its focus request (see [choose]). */
    fun requestFocusOn(run: AppRun, text: String): Boolean {
        val node = composeNodes(run.top()).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.RequestFocus) != null
        } ?: return false
        node.config[SemanticsActions.RequestFocus].action?.invoke()
        return run.runUntil(60) { composeFocusedText(run) == text }
    }

    /** In a chooser (a Compose list of buttons), DPAD down (or up) to the option [text], and OK. */
    fun choose(run: AppRun, text: String) {
        val on = { composeFocusedText(run) == text }
        // Nothing focused: the chooser's focus request came while its new window was still in the host's touch mode
        // (a TV's windows start out of it); a DPAD key takes the window out of it, then the option asks for focus.
        if (composeFocused(run) == null) run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        if (composeFocused(run) == null) assertTrue("option $text asks focus", requestFocusOn(run, text))
        assertTrue("option $text focused", pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, 6, on) || pressUntil(run, KeyEvent.KEYCODE_DPAD_UP, 6, on))
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
