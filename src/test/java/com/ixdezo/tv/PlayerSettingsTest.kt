package com.ixdezo.tv

import android.os.SystemClock
import android.view.KeyEvent
import android.widget.TextView
import app.di.AppComponent
import app.player.settings.PlayerSettingsDialog
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.playback.settings.core.PlayerSettingsInteractor
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J6/J7, the players' settings: the live player's Settings shows the stream's setting types, Right shows the speeds with
 * the one playing marked, Back goes back to the types, and OK on a speed plays at it, keeps it in the store and closes the
 * settings over the playing channel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class PlayerSettingsTest {
    private val run = AppRun()
    private val steps = LiveSteps(run)

    @After
    fun tearDown() = run.stop()

    private fun focusedText() = (run.focused() as? TextView)?.text?.toString()

    @Test
    fun speedChosenInTheSettingsPlaysAndIsKept() {
        steps.openTvArea()
        val live = steps.playChannel("lc-1")
        val player = run.fragment<LivePlaybackFragment>(live)!!.exoPlayerController.player!!
        // The controls shown at the start hide after their 5 s; DPAD down shows them on the guide's button.
        assertTrue("controls hidden", steps.playUntil(30) { !run.fragment<LivePlaybackFragment>(live)!!.isControlsVisible() })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.settingsBtn, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val dialog = { run.fragment<PlayerSettingsDialog>(live)?.dialog?.takeIf { it.isShowing } }
        val speedType = live.getString(R.string.player_settings_playback_speed)
        assertTrue("types shown", steps.playUntil(10) { dialog()?.window?.decorView?.let { speedType in run.texts(it) } == true })
        // The controls stay under the dialog past their timer's 5 s.
        val opened = SystemClock.uptimeMillis()
        steps.playUntil(20) { SystemClock.uptimeMillis() - opened >= 6000 }
        assertTrue("controls kept", run.fragment<LivePlaybackFragment>(live)!!.isControlsVisible())
        // The first key focuses the first type; right shows its values, the speed playing focused.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(speedType, focusedText())
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val shown = steps.playUntil(10) { focusedText() == "1.0x" }
        assertTrue("speeds shown, focused: ${run.focused()} ${focusedText()}", shown)
        // Back goes back to the types, OK to the values again.
        run.press(KeyEvent.KEYCODE_BACK)
        assertEquals(speedType, focusedText())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("speeds again", steps.playUntil(10) { focusedText() == "1.0x" })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("1.5x", focusedText())
        // The last row takes focus too.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("2.0x", focusedText())
        run.press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("1.5x", focusedText())
        run.shot(live, "PlayerSettingsTest")
        // OK plays at 1.5, keeps it for the next play and closes the settings over the channel, which plays on.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("plays at 1.5", steps.playUntil(10) { player.playbackParameters.speed == 1.5f })
        val component = (live.application as AppBase).generatedComponent() as AppComponent
        val interactor = component.playerSettingsInteractor.get() as PlayerSettingsInteractor
        val kept = { runBlocking { interactor.selectionRepository.store.selectedTracks.first() }?.playbackSpeed?.value }
        assertTrue("kept 1.5, store: ${kept()}", steps.playUntil(10) { kept() == 1.5f })
        assertTrue("settings closed", steps.playUntil(10) { dialog() == null })
        assertTrue("playing", player.isPlaying || player.playWhenReady)
    }
}
