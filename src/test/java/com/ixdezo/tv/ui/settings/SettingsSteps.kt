package com.ixdezo.tv.ui.settings

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.leanback.widget.ImageCardView
import androidx.test.platform.app.InstrumentationRegistry
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.profile.PurchaseSteps
import org.junit.Assert.assertTrue

/** The settings tests' steps with the remote: the side menu's entries, the settings cards, a Compose chooser's focus. */
object SettingsSteps {

    /**
     * The side menu's entry [title]: the menu shows (a guest's home opens with it; [fromGrid]: DPAD left from the grid
     * until it shows), DPAD down moves along it to the entry, OK opens it.
     */
    fun openMenuEntry(run: AppRun, main: Activity, title: String, fromGrid: Boolean = false) {
        val shown = { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true }
        assertTrue("the side menu shows", run.runUntil(60) { shown() || fromGrid && run.press(KeyEvent.KEYCODE_DPAD_LEFT).let { false } })
        assertTrue("the side menu lists $title", run.runUntil(60) { run.viewWithText(run.top(), title) != null })
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "the menu's $title") { run.focused()?.let { run.texts(it) }?.contains(title) == true }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The side menu's Settings entry, OK: the settings screen, once it shows its cards ([fromGrid]: see [openMenuEntry]). */
    fun openSettings(run: AppRun, main: Activity, fromGrid: Boolean = false) {
        openMenuEntry(run, main, "Settings", fromGrid)
        assertTrue("the settings cards", run.runUntil(60) { run.fragment<SettingsFragment>(main)?.view?.let { run.viewWithText(it, "Animation") } != null })
    }

    /**
     * The user leaves the app (or the app restarts itself): Android finishes the activity and ends it (pause, stop,
     * destroy), so the next start of the app opens its home as the first did.
     */
    fun leave(activity: Activity) {
        val android = InstrumentationRegistry.getInstrumentation()
        activity.finish()
        android.callActivityOnPause(activity)
        android.callActivityOnStop(activity)
        android.callActivityOnDestroy(activity)
    }

    /**
     * DPAD right (or left, where the card stands left of the focused one) along the settings cards to the card [title].
     * While the screen opens nothing has focus (the host opens its windows in touch mode): the first DPAD key gives the
     * row its focus.
     */
    fun focusCard(run: AppRun, title: String) {
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_RIGHT, "a settings card", 2) { run.focused() is ImageCardView }
        val target = run.viewWithText(run.top(), title)
        val left = target != null && x(target) < x(run.focused()!!)
        val key = if (left) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT
        PurchaseSteps.pressUntil(run, key, "card $title") { (run.focused() as? ImageCardView)?.titleText?.toString() == title }
    }

    private fun x(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]

    /** The settings card [title], focused by DPAD, opened by OK. */
    fun openCard(run: AppRun, title: String) {
        focusCard(run, title)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The texts the top window's Compose views show. */
    fun composeTexts(run: AppRun): List<String> =
        PurchaseSteps.nodes(run).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The text of the focused Compose node. */
    fun composeFocusedText(run: AppRun): String? =
        PurchaseSteps.focusedNode(run)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /**
     * In a chooser (a Compose list of buttons), DPAD down (or up, where the option stands above the focused one) to
     * the option [text], and OK. The chooser's window opens in the host's touch mode, where its focus request takes no
     * focus (a TV's windows start out of it): the first DPAD key gives the window its focus.
     */
    fun choose(run: AppRun, text: String) {
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "the chooser's focus", 2) { PurchaseSteps.focusedNode(run) != null }
        val nodes = PurchaseSteps.nodes(run)
        val top = { t: String? ->
            nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text } == t }?.boundsInRoot?.top
        }
        val up = (top(text) ?: 0f) < (top(composeFocusedText(run)) ?: 0f)
        val key = if (up) KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_DPAD_DOWN
        PurchaseSteps.pressUntil(run, key, "option $text", 6) { composeFocusedText(run) == text }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
