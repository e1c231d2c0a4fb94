package com.ixdezo.tv.ui.playback

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.Player
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.details.DetailsSteps
import com.ixdezo.tv.ui.main.MainActivity
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The movie player's steps from the home, shared by the movie jobs' tests. */
class VodSteps(private val run: AppRun) {

    /** Waits as [AppRun.runUntil] does, moving Robolectric's clock on with the wall clock for ExoPlayer's thread. */
    private fun playUntil(seconds: Int, done: () -> Boolean): Boolean =
        run.runUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** The home, its network up (as the platform tells the app's callbacks), signed in as test. */
    fun signedIn(): MainActivity {
        val main = run.startHome()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The account signs in, so the saved position is its own.
        LoginSteps.logIn(run, main, "test", "secret")
        return main
    }

    /** Signed in as test, OK on the play button of [id]'s details starts the VOD player, which plays until ExoPlayer is ready. */
    fun play(id: String, name: String): Triple<MainActivity, ActivityController<VodPlaybackActivity>, VodPlaybackFragment> {
        val main = signedIn()
        // OK on the Movies grid's focused card of the movie opens its details, their play button ("Watch movie") focused.
        DetailsSteps.openCard(run, main, id, name)
        assertEquals(main.getString(R.string.button_label_watch_movie), (run.focused() as android.widget.TextView).text.toString())
        return start(main)
    }

    /** OK on the focused title of [main]'s details starts the VOD player, which plays until ExoPlayer is ready. */
    fun start(main: MainActivity): Triple<MainActivity, ActivityController<VodPlaybackActivity>, VodPlaybackFragment> {
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("player started", run.runUntil(20) { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(VodPlaybackActivity::class.java.name, shadowOf(main).peekNextStartedActivity().component?.className)
        // MainActivity pauses and stops under the player, whose activity Android creates from the app's intent (kept as a
        // controller, so its finish can end it). On a device the stop comes once the player shows; here it comes first, as
        // the home's stop stops the player it shares with the player's screen (see the README).
        val home = run.home!!
        home.pause().stop()
        val controller = Robolectric.buildActivity(VodPlaybackActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val vod = controller.get()
        assertTrue("VOD player shown", run.runUntil(20) { run.fragment<VodPlaybackFragment>(vod) != null })
        val playback = run.fragment<VodPlaybackFragment>(vod)!!
        // ExoPlayer plays the stream the stand-in's play info gives for the title.
        assertTrue("ready", playUntil(60) {
            playback.exoPlayerController.player?.let { it.playbackState == Player.STATE_READY && it.isPlaying } == true
        })
        return Triple(main, controller, playback)
    }
}
