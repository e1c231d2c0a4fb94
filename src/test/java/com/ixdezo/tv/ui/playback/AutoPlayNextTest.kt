package com.ixdezo.tv.ui.playback

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.details.DetailsSteps
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * The end of what plays, by the remote: an episode's end plays the next episode in the same player; a movie's closing
 * credits show the related group that Remote Config names over it, and its end plays that group's first title; on that
 * screen OK on a title plays it, Watch credits hides the screen, and Back on its buttons is the screen's own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class AutoPlayNextTest {
    private val run = AppRun()
    private val steps = VodSteps(run)

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().serve(RELATED_KEY, null)
        run.stop()
    }

    /** Waits as [AppRun.runUntil] does, moving Robolectric's clock on with the wall clock for ExoPlayer's thread. */
    private fun playUntil(seconds: Int, done: () -> Boolean): Boolean =
        run.runUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * OK on a play button of [main] starts the VOD player, which plays until ExoPlayer is ready. The remote's keys keep a
     * TV out of touch mode (the host's new windows otherwise open in it), so the player's screens take focus as on the
     * device. The autoplay button's countdown counts 15 s of the wall clock frame by frame; Robolectric moves its clock on
     * a frame with each frame posted, so a title's 30 s would pass within it: frames come as playUntil moves the clock.
     */
    private fun player(main: MainActivity): VodPlaybackFragment {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val playback = steps.start(main).third
        ShadowChoreographer.setPaused(true)
        return playback
    }

    /** The stream the player plays and, once OK shows the controls, the titles they name. */
    private fun playing(playback: VodPlaybackFragment): String =
        playback.exoPlayerController.player?.currentMediaItem?.localConfiguration?.uri.toString()

    private fun controlsName(playback: VodPlaybackFragment, vod: Activity, name: String): Boolean {
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        return playUntil(10) { name in run.texts(playback.controlGlueFragment!!.requireView()) }.also { run.shot(vod, "AutoPlayNextTest-$name") }
    }

    @Test
    fun episodeEndPlaysTheNextEpisode() {
        val main = steps.signedIn()
        // The side menu's Series, the card of s-1, down to its seasons and to the first season's episodes, OK on Arrival.
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        repeat(10) { if (run.focused()?.let { run.texts(it) } != listOf("Series")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val series = DetailsSteps.openCard(run, main, "s-1", "Quiet Town")
        assertTrue("episodes", run.runUntil(30) { run.texts(series.requireView()).contains("Arrival") })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(listOf("Arrival"), run.focused()?.let { run.texts(it) }?.filter { it.isNotEmpty() })
        val playback = player(main)
        assertEquals("http://127.0.0.1:8089/stream/e-1/index.m3u8", playing(playback))
        // Arrival plays to its end (the stand-in's streams are 30 s); the player goes on with Neighbours.
        assertTrue("next episode: ${playing(playback)}", playUntil(90) { playing(playback).endsWith("/e-2/index.m3u8") })
        assertTrue("Neighbours named", controlsName(playback, playback.requireActivity(), "Neighbours"))
    }

    @Test
    fun movieEndPlaysTheFirstRelatedTitle() {
        // First Light's closing credits (8 s of 30) show the autoplay screen over it with the group cg-next.
        val (playback, activity) = creditsScreen()
        run.shot(activity, "AutoPlayNextTest-autoplay")
        // The movie's end plays River Run (m-2) in the same player, and the autoplay screen goes.
        assertTrue("next movie: ${playing(playback)}", playUntil(90) { playing(playback).endsWith("/m-2/index.m3u8") })
        assertTrue("autoplay gone", playUntil(10) { run.fragment<AutoPlayNextMovieFragment>(playback.requireActivity()) == null })
        assertTrue("River Run named", controlsName(playback, playback.requireActivity(), "River Run"))
    }

    /** First Light plays to its closing credits, where the autoplay screen shows the related titles with the first focused. */
    private fun creditsScreen(): Pair<VodPlaybackFragment, Activity> {
        val main = steps.signedIn()
        DetailsSteps.openCard(run, main, "m-1", "First Light")
        val playback = player(main)
        val activity = playback.requireActivity()
        assertTrue("autoplay shown", playUntil(60) { run.fragment<AutoPlayNextMovieFragment>(activity)?.let { run.texts(it.requireView()).containsAll(listOf("River Run", "Blue Hour")) } == true })
        assertTrue("River Run focused", playUntil(10) { focusedTexts() == listOf("River Run") })
        return playback to activity
    }

    private fun focusedTexts() = run.focused()?.let { run.texts(it) }?.filter { it.isNotEmpty() }

    @Test
    fun watchCreditsKeepsTheMovieAndBackStaysOnTheScreen() {
        val (playback, activity) = creditsScreen()
        // Left from the first title reaches Watch credits; Back there is the screen key listener's (it cancels the time
        // manager's job and keeps the key): the screen, its focus and First Light stay.
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(listOf("Watch credits"), focusedTexts())
        run.press(KeyEvent.KEYCODE_BACK)
        playUntil(1) { false }
        assertEquals(listOf("Watch credits"), focusedTexts())
        assertTrue("autoplay kept", run.fragment<AutoPlayNextMovieFragment>(activity) != null && !activity.isFinishing)
        // OK on Watch credits hides the screen; First Light plays on.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("autoplay gone", playUntil(10) { run.fragment<AutoPlayNextMovieFragment>(activity) == null })
        assertTrue("First Light plays on", playing(playback).endsWith("/m-1/index.m3u8") && playback.exoPlayerController.player!!.isPlaying)
    }

    @Test
    fun okOnARelatedTitlePlaysIt() {
        val (playback, activity) = creditsScreen()
        // Right moves along the titles to Blue Hour (m-4); OK plays it in the same player and the screen goes.
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(listOf("Blue Hour"), focusedTexts())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("Blue Hour plays: ${playing(playback)}", playUntil(30) { playing(playback).endsWith("/m-4/index.m3u8") })
        assertTrue("autoplay gone", playUntil(10) { run.fragment<AutoPlayNextMovieFragment>(activity) == null })
    }

    @Test
    fun movieEndWithNoRelatedTitleClosesThePlayer() {
        // Remote Config hands out an empty value, made current before the app's fetch listener reads it (the host creates
        // the app before the test runs).
        FirebaseRemoteConfig.getInstance().serve(RELATED_KEY, "")
        FirebaseRemoteConfig.getInstance().activate()
        val main = steps.signedIn()
        DetailsSteps.openCard(run, main, "m-1", "First Light")
        val playback = player(main)
        // Remote Config names no group: First Light's end closes the player (CloseEvent).
        assertTrue("player closed", playUntil(90) { playback.requireActivity().isFinishing })
    }

    companion object {
        private const val RELATED_KEY = "auto_play_next_movie_config"
    }
}
