package com.ixdezo.tv.ui.profile

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.main.MainActivity
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The purchase tests' remote: the signed-in home's way to the profile screen, and what the focused view shows. */
object PurchaseSteps {

    /** Runs the app (a frame of the main looper's clock at a time, so Compose lays out) until [done] or [seconds] pass. */
    fun waitFor(run: AppRun, seconds: Int = 60, done: () -> Boolean): Boolean =
        run.runUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /** Presses [code] until [done] (each press given a few seconds to show), at most [times] presses; fails with [what]. */
    fun pressUntil(run: AppRun, code: Int, what: String, times: Int = 12, done: () -> Boolean) {
        repeat(times) {
            if (waitFor(run, 3, done)) return
            run.press(code)
        }
        check(waitFor(run, 20, done)) { "$what: focus on ${focusedTexts(run)}, screen ${texts(run)}" }
    }

    /** Waits for [done]; fails with [what] and the screen's texts. */
    fun expect(run: AppRun, what: String, seconds: Int = 60, done: () -> Boolean) =
        check(waitFor(run, seconds, done)) { "$what: focus on ${focusedTexts(run)}, screen ${texts(run)}" }

    /**
     * Signed in, from the home: focus goes to the grid (DPAD up), DPAD left until the side menu shows with its profile
     * entry focused, OK; the profile introduction (where profiles are added) is closed by DPAD down to its back button and OK; then the profile
     * screen's item titled [title] (DPAD right along the row) and OK.
     */
    fun openProfileItem(run: AppRun, main: MainActivity, title: String) {
        expect(run, "home") { main.window.decorView.isShown }
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        pressUntil(run, KeyEvent.KEYCODE_DPAD_LEFT, "profile entry") { run.focused()?.id == R.id.sideMenuProfileLayout }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        expect(run, "profile introduction") { run.fragment<profile.dialog.WebSiteProfileDialog>(main)?.view != null }
        // Its back button shows with its QR code; the window opens in touch mode, so the back button takes focus from the
        // first arrow key (nothing focused: the window's default focus), and OK closes the introduction.
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "introduction's back button") { focusedNode(run) != null }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        expect(run, "introduction closed") { run.fragment<profile.dialog.WebSiteProfileDialog>(main) == null }
        expect(run, "profile screen") { run.fragment<ProfileSettingsFragment>(main)?.view != null }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_RIGHT, "item $title") { focusedItem(run)?.let { title in run.texts(it) } == true }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /**
     * Signed in, from the home: the profile's Subscription item opens the packages with a tab focused; DPAD along the
     * tabs to the available packages' and OK, DPAD down to the cards' buttons and along them to [button] (Premium's
     * card is first, Kids' second), and, with [details], down to the card's details button; then OK.
     */
    fun openPackage(run: AppRun, main: MainActivity, button: String, details: Boolean = false) {
        openProfileItem(run, main, main.getString(R.string.settings_subscription))
        val available = main.getString(R.string.subscription_list_tab_available)
        expect(run, "package list") { run.fragment<PackageListFragment>(main)?.view != null && focusedNode(run) != null }
        val onAvailable = { focusedTexts(run) == listOf(available) }
        if (!waitFor(run, 3, onAvailable)) {
            repeat(3) { if (!onAvailable()) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
            pressUntil(run, KeyEvent.KEYCODE_DPAD_LEFT, "available tab", 3, onAvailable)
        }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        expect(run, "cards") { "Premium" in texts(run) }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "a card's button", 3) { focusedTexts(run).let { it.isNotEmpty() && it != listOf(available) } }
        val along = if (button == "Pay from balance") KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT
        pressUntil(run, along, button, 4) { focusedTexts(run) == listOf(button) }
        if (details) {
            val text = main.getString(R.string.subscription_list_package_details_button)
            pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, text, 3) { focusedTexts(run) == listOf(text) }
        }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The focused view's item in its list (the view itself, or its parent below a RecyclerView). */
    private fun focusedItem(run: AppRun): View? {
        var view = run.focused()
        while (view != null && view.parent !is RecyclerView) view = view.parent as? View
        return view
    }

    /** The Compose roots shown under [view]. */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes of the top window, each merged with its clickable parent. */
    fun nodes(run: AppRun): List<SemanticsNode> =
        composeRoots(run.top()).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts on the top window: its Compose texts and its text views'. */
    fun texts(run: AppRun): List<String> = nodes(run).flatMap { texts(it) } + run.texts(run.top())

    /** The focused Compose node of the top window (in the Compose view that has the window's focus), or null. */
    fun focusedNode(run: AppRun): SemanticsNode? {
        val view = run.focused() as? ViewRootForTest ?: return null
        return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).lastOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
    }

    /** What the focused view shows: the focused Compose node's texts, or the focused view's. */
    fun focusedTexts(run: AppRun): List<String> = when (val view = run.focused()) {
        null -> emptyList()
        is ViewRootForTest -> focusedNode(run)?.let { texts(it) }.orEmpty()
        else -> run.texts(view)
    }
}
