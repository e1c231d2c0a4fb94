package com.ixdezo.tv.ui.playback

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.LiveSteps
import com.ixdezo.tv.ui.details.DetailsSteps
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentFragment
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController

/**
 * Watching a movie, by the remote: OK on the focused play button of the free movie m-1's details opens the VOD player, which plays the stand-in's stream until
 * ExoPlayer is ready and playing; Back leaves the player and saves the position through the resume call, and the
 * details under it, resumed, offer to go on from there on their focused play button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class VodPlaybackTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** Waits as [AppRun.runUntil] does, moving Robolectric's clock on with the wall clock for ExoPlayer's thread. */
    private fun playUntil(seconds: Int, done: () -> Boolean): Boolean =
        run.runUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** Signed in as test, OK on m-1's play button on its details starts the VOD player, which plays until ExoPlayer is ready. */
    private fun play() = VodSteps(run).play("m-1", "First Light")

    /** OK on the focused title of [main]'s details starts the VOD player, which plays until ExoPlayer is ready. */
    private fun start(main: MainActivity) = VodSteps(run).start(main)

    @Test
    fun freeMoviePlaysAndBackSavesThePosition() {
        val (main, controller, playback) = play()
        val vod = controller.get()
        val home = run.home!!
        val details = { run.fragments(main).filterIsInstance<AssetDetailsGridFragment>().lastOrNull()?.view }
        val player = playback.exoPlayerController.player!!
        assertEquals("http://127.0.0.1:8089/stream/m-1/index.m3u8", player.currentMediaItem?.localConfiguration?.uri.toString())
        // The player takes the movie's length from its details (the stand-in's 30 s), not its release year.
        val data = playback.getPlaybackData()!!
        assertEquals(30L, data.duration)
        assertEquals(30, data.vodAdditional!!.duration)
        assertTrue("position moved", playUntil(30) { player.currentPosition > 3000 })
        // The controls hide by themselves while the movie plays (their timer); OK on the screen shows them again, their
        // favourites button focused.
        val glue = playback.controlGlueFragment!!
        assertTrue("controls hidden", playUntil(10) { !glue.areControlsVisible() })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(glue.buttonsBinding!!.favouritesBtn, run.focused())
        // The controls name the movie and show the time played, going on past 00:00, and the movie's length; a movie
        // has no live edge, so no "Live".
        val controls = playback.controlGlueFragment!!.requireView()
        val played = { (playback.controlGlueFragment!!.seekBarBinding!!.currentTimeView as TextView).text.toString() }
        assertTrue("time played: ${played()}", playUntil(10) { played() != "00:00" && played().isNotEmpty() })
        val shown = run.texts(controls)
        assertTrue("title: $shown", "First Light" in shown)
        assertTrue("total: $shown", "00:30" in shown)
        assertTrue("no Live: $shown", vod.getString(R.string.live) !in shown)
        run.shot(vod, "VodPlaybackTest")
        // Up takes focus to the seek bar, where OK pauses the movie and right seeks forward (the time shown moves on); Back
        // right after it ends the seek on its release (the player takes its target) and hides the controls.
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(glue.seekBarBinding!!.seekBar, run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("paused", playUntil(5) { !player.playWhenReady })
        val before = played()
        val from = player.currentPosition
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("seek from $before: ${played()}", played() > before)
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("sought from $from: ${player.currentPosition}", playUntil(5) { player.currentPosition > from + 5000 })
        val sought = player.currentPosition / 1000
        // Back leaves the player and saves the position.
        repeat(3) { if (!vod.isFinishing) run.press(KeyEvent.KEYCODE_BACK) }
        assertTrue("player closed", run.runUntil(10) { vod.isFinishing })
        // The finished player pauses, stops and is destroyed: its stop posts the position reached (seconds), the seek's
        // target or past it. Then MainActivity restarts and resumes (on a device it resumes before the player stops; here
        // after, as the home's start puts a new player in the holder it shares with the player's screen).
        controller.pause().stop().destroy()
        assertTrue("position saved: ${run.server.lastLocation("test", "m-1")}", playUntil(20) { (run.server.lastLocation("test", "m-1") ?: 0) >= sought })
        home.restart().resume()
        // The details, resumed under no side menu, ask for m-1 again: they carry the saved position, and the play button,
        // focused, offers to go on from there.
        val resume = main.getString(R.string.button_label_asset_details_play_button_label_continue)
        val label = { (run.focused() as? android.widget.TextView)?.text?.toString() }
        val offered = run.runUntil(30) { details() != null && label() == resume }
        run.shot(main, "VodPlaybackTest-continue")
        assertTrue("m-1 offers to go on: ${label()}", offered)
        assertTrue("no side menu over the details", run.fragment<SideMenuDialog>(main)?.dialog?.isShowing != true)
    }

    @Test
    fun startOverTakesTheMovieBackToItsStartAndFavoriteKeepsIt() {
        val (_, _, playback) = play()
        val player = playback.exoPlayerController.player!!
        assertTrue("position moved", playUntil(30) { player.currentPosition > 3000 })
        // OK shows the controls, favourites focused; left to Start over, whose OK takes the movie back to its start.
        val glue = playback.controlGlueFragment!!
        assertTrue("controls hidden", playUntil(10) { !glue.areControlsVisible() })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(glue.buttonsBinding!!.favouritesBtn, run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(glue.buttonsBinding!!.startOverBtn, run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("back at the start: ${player.currentPosition}", playUntil(5) { player.currentPosition < 2000 })
        // Right to Favorite, whose OK puts m-1 on the account's watch list, as the details' button does.
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(glue.buttonsBinding!!.favouritesBtn, run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("m-1 on the watch list", playUntil(20) { "m-1" in run.server.watchlist("test") })
    }

    @Test
    fun controlsHideAgainWhenThePausedMoviePlaysOn() {
        val (_, _, playback) = play()
        val player = playback.exoPlayerController.player!!
        val glue = playback.controlGlueFragment!!
        assertTrue("controls hidden", playUntil(10) { !glue.areControlsVisible() })
        // OK shows the controls, up to the seek bar, whose OK pauses the movie; keys on the paused controls keep them
        // shown (no timer), down to the buttons and up again.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(glue.seekBarBinding!!.seekBar, run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("paused", playUntil(5) { !player.playWhenReady })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP)
        // OK plays on; a key on the shown controls starts their timer again, which hides them.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("playing", playUntil(5) { player.playWhenReady })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("controls hidden again", playUntil(15) { !glue.areControlsVisible() })
    }

    /**
     * Signed in, the Series area's card of s-1 opens its details; down to the seasons' row and to the episodes', Arrival
     * focused, whose OK plays it (the stand-in's Arrival ends its intro at 15 s).
     */
    private fun playArrival(): Triple<MainActivity, ActivityController<VodPlaybackActivity>, VodPlaybackFragment> {
        val main = LiveSteps(run).openMenuEntry("Series", "test")
        val series = DetailsSteps.openCard(run, main, "s-1", "Quiet Town")
        assertTrue("episodes shown", run.runUntil(30) { "Arrival" in run.texts(series.requireView()) })
        repeat(2) { run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue("Arrival focused", "Arrival" in run.texts(run.focused()!!))
        return start(main)
    }

    @Test
    fun skipIntroTakesAnEpisodePastItsIntro() {
        val (_, _, playback) = playArrival()
        val player = playback.exoPlayerController.player!!
        // Once the controls hide, OK shows them, Skip intro among them before the intro's end: right to it, whose OK takes
        // the episode past its intro.
        val glue = playback.controlGlueFragment!!
        assertTrue("controls hidden", playUntil(10) { !glue.areControlsVisible() })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(3) { if (run.focused() != glue.buttonsBinding!!.skipIntroBtn) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(glue.buttonsBinding!!.skipIntroBtn, run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("past the intro: ${player.currentPosition}", playUntil(5) { player.currentPosition >= 15_000 })
    }

    @Test
    fun episodesPanelUnderTheControlsPlaysNeighbours() {
        val (_, controller, playback) = playArrival()
        // Once the controls hide, OK shows them with the panel under them: the series' seasons over the episodes of
        // Arrival's season.
        val glue = playback.controlGlueFragment!!
        assertTrue("controls hidden", playUntil(10) { !glue.areControlsVisible() })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val panel = { run.fragment<VodPlayerContentFragment>(controller.get())!!.requireView() }
        assertTrue("panel: ${run.texts(panel())}", run.runUntil(20) { run.texts(panel()).containsAll(listOf("Season 2", "Neighbours")) })
        // Down from the buttons enters the seasons, Season 1 focused; down again to its episodes, right to Neighbours, whose
        // OK plays it in the player.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("Season 1 focused", "Season 1" in run.texts(run.focused()!!))
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(2) { if ("Neighbours" !in run.texts(run.focused()!!)) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertTrue("Neighbours focused", "Neighbours" in run.texts(run.focused()!!))
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val player = playback.exoPlayerController.player!!
        assertTrue("Neighbours plays", playUntil(30) {
            player.currentMediaItem?.localConfiguration?.uri.toString().contains("/e-2/") && player.isPlaying
        })
    }
}
