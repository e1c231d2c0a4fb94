package com.ixdezo.tv.ui.sport

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Sport events (J8) from the home by the remote: DPAD down the side menu to Sport (the catalogue's `SPORT` area) and OK
 * open the match centre with the area's content groups; DPAD right from Football to its event, Cup Final, and OK open
 * the event's details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SportEventsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The menu entry (the focusable item view) that shows [text]. */
    private fun entry(root: View, text: String): View? {
        var view: View? = run.viewWithText(root, text)
        while (view != null && !view.isFocusable) view = view.parent as? View
        return view
    }

    @Test
    fun sportFromTheMenu() {
        val main = run.startHome()
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        val root = run.fragment<SideMenuDialog>(main)!!.dialog!!.window!!.decorView
        assertTrue("the side menu lists Sport", run.runUntil(10) { entry(root, "Sport") != null })
        // DPAD down the menu to Sport; OK opens the match centre.
        repeat(12) { if (run.focused() != entry(root, "Sport")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(entry(root, "Sport"), run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)

        var sport: PeltaVioFragment? = null
        assertTrue("Sport opens the match centre", run.runUntil(20) { sport = run.fragment<PeltaVioFragment>(main)?.takeIf { it.view != null }; sport != null })
        assertTrue("the match centre lists the area's group", run.runUntil(20) {
            val groups = sport!!.childFragmentManager.fragments.filterIsInstance<PeltaVioContentGroupsFragment>().firstOrNull()?.view
            groups != null && "Football" in run.texts(groups)
        })
        // The groups' list takes focus on its first group, Football.
        assertTrue("Football focused", run.runUntil(10) { run.focused()?.let { "Football" in run.texts(it) } == true })
        // The events load waits 800 ms after the group's choice on the main looper's clock, which moves here.
        assertTrue("the group's events list shows its event", run.runUntil(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            run.fragment<PeltaVioEventsFragment>(main)?.view?.let { run.viewWithText(it, "Cup Final") } != null
        })
        run.shot(main, "SportEventsTest")
        // DPAD right moves from the group to its event, Cup Final; OK opens the event's details, which show its name
        // from the event's own response.
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("Cup Final focused", run.runUntil(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            run.focused()?.let { "Cup Final" in run.texts(it) } == true
        })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("the event's card opens its details", run.runUntil(20) {
            val details = run.fragment<SportEventDetailsGridFragment>(main)?.takeIf { it.arguments?.getString("vod_id") == "ev-1" }
            details?.view != null && "Cup Final" in run.texts(details.requireView())
        })
        run.shot(main, "SportEventsTest-details")
    }
}
