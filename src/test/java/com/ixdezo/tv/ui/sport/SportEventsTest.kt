package com.ixdezo.tv.ui.sport

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.LiveSteps
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment
import java.time.Duration
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Sport events from the home: the side menu's Sport entry (the catalogue's `SPORT` area) opens the match centre
 * with the area's content groups, the group's events, and an event's details from its card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SportEventsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun sportFromTheMenu() {
        // DPAD down the side menu to Sport and OK open the match centre, whose groups' list focuses Football.
        val main = LiveSteps(run).openMenuEntry("Sport")
        var sport: PeltaVioFragment? = null
        assertTrue("Sport opens the match centre", run.runUntil(20) { sport = run.fragment<PeltaVioFragment>(main)?.takeIf { it.view != null }; sport != null })
        assertTrue("Football focused", run.runUntil(20) {
            val groups = sport!!.childFragmentManager.fragments.filterIsInstance<PeltaVioContentGroupsFragment>().firstOrNull()?.view
            groups != null && run.focused()?.let { run.texts(it) } == listOf("Football")
        })
        var card: View? = null
        // The events load waits 800 ms after the group's choice on the main looper's clock, which moves here.
        assertTrue("the group's events list shows its event", run.runUntil(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            card = run.fragment<PeltaVioEventsFragment>(main)?.view?.let { run.viewWithText(it, "Cup Final") }
            card != null
        })
        // DPAD right from Football moves to the event's row; OK opens the event's details, which show its broadcast
        // state and, in the info row, its name from the event's own response.
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("the event's row focused", run.runUntil(10) { run.focused() == card })
        run.shot(main, "SportEventsTest")
        // Left from the event focuses its group (the events' outside-focus handler hands focus to the groups' list), Right
        // the event again; Left twice opens the side menu, as the groups' list directs. Back closes it, the back button
        // focused; DPAD down passes the score toggle to the event.
        val focusedTexts = { run.focused()?.let { run.texts(it) } }
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("Left focuses Football", run.runUntil(10) { focusedTexts() == listOf("Football") })
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("Right focuses the event", run.runUntil(10) { run.focused() == card })
        run.press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("side menu from Football", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("the back button focused", run.runUntil(20) { run.focused()?.id == R.id.flContainer })
        repeat(3) { if (run.focused() != card) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(card, run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("the event's row opens its details", run.runUntil(20) {
            val details = run.fragment<SportEventDetailsGridFragment>(main)?.takeIf { it.arguments?.getString("vod_id") == "ev-1" }
            details?.view != null && run.texts(details.requireView()).containsAll(listOf("Recorded", "Cup Final"))
        })
        run.shot(main, "SportEventsTest-details")
        // The event's date reads in the interface's language (the app's default, Ukrainian): "09 червня 2026 о 10:13".
        val date = Regex("\\d{2} червня 2026 о \\d{2}:\\d{2}")
        val texts = run.texts(run.fragment<SportEventDetailsGridFragment>(main)!!.requireView())
        assertTrue(texts.toString(), texts.any { date.matches(it) })
        // Once laid out, the details focus their info row; Back shows the match centre's events again, the event's row
        // focused.
        assertTrue("the details focus their info row", run.runUntil(20) {
            run.fragment<SportEventDetailsGridFragment>(main)?.view?.findFocus() != null
        })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("Back shows the events with the event's row focused", run.runUntil(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            run.focused()?.let { run.texts(it) } == listOf("Cup Final")
        })
        // The same from there: Left focuses Football, Right the event.
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("Left focuses Football again", run.runUntil(10) { focusedTexts() == listOf("Football") })
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("Right focuses the event again", run.runUntil(10) { focusedTexts() == listOf("Cup Final") })
        // OK opens the details again, their play button ("Watch again") focused; its OK plays the recorded event in the
        // VOD player: the stand-in's stream for ev-1, the time played going on past 00:00 (as VodPlaybackTest's movie).
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("Watch again focused", run.runUntil(20) { run.focused()?.id == R.id.btnPlay })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("player started", run.runUntil(20) { shadowOf(main).peekNextStartedActivity() != null })
        run.home!!.pause().stop()
        val vod = Robolectric.buildActivity(VodPlaybackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue("VOD player shown", run.runUntil(20) { run.fragment<VodPlaybackFragment>(vod) != null })
        val playback = run.fragment<VodPlaybackFragment>(vod)!!
        val steps = LiveSteps(run)
        assertTrue("ev-1 plays", steps.playUntil(60) {
            playback.exoPlayerController.player?.let { it.playbackState == Player.STATE_READY && it.isPlaying } == true
        })
        val player = playback.exoPlayerController.player!!
        assertEquals("http://127.0.0.1:8089/stream/ev-1/index.m3u8", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue("position moved", steps.playUntil(30) { player.currentPosition > 3000 })
        val glue = playback.controlGlueFragment!!
        assertTrue("controls hidden", steps.playUntil(10) { !glue.areControlsVisible() })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val played = { (glue.seekBarBinding!!.currentTimeView as TextView).text.toString() }
        assertTrue("time played: ${played()}", steps.playUntil(10) { played() != "00:00" && played().isNotEmpty() })
    }

    @Test
    fun scoreToggleAndBackButtonByKeys() {
        // Up from Football: the score toggle; Up: the back button beside the area's title; Down: the toggle again.
        val main = LiveSteps(run).openMenuEntry("Sport")
        assertTrue("Football focused", run.runUntil(20) { run.focused()?.let { run.texts(it) } == listOf("Football") })
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        // Leaving the list for the header keeps Football as its last choice (`updateSelectedContentGroup`).
        val groups = run.fragment<PeltaVioContentGroupsFragment>(main)!!
        assertTrue("the toggle focused (${run.focused()}), the list updated", run.runUntil(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            run.focused()?.id == R.id.scoreHolder && groups.adapter.currentList.filterIsInstance<ContentGroupPreview>()
                .any { it.selectionState == SelectableItemState.LAST_SELECTED }
        })
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.flContainer, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.scoreHolder, run.focused()?.id)
        // Left on the toggle opens the side menu; Back closes it and the toggle has the focus again.
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("the toggle focused again", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing != true && run.focused()?.id == R.id.scoreHolder })
        // The menu's Back clears the navigation's side-menu flag: Left opens the menu again.
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("side menu shown again", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
    }
}
