package com.ixdezo.tv

import android.app.Activity
import android.view.KeyEvent
import android.widget.TextView
import app.di.AppComponent
import app.player.settings.PlayerSettingsDialog
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.playback.settings.core.PlayerSettingsInteractor
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J6/J7, the players' settings: the live player's Settings shows the stream's setting types (Quality for its two variants,
 * the speed), Right shows the speeds with the one playing marked, Back goes back to the types, and OK on a speed plays at
 * it, keeps it in the store and closes the settings over the playing channel; OK on a quality hands it to the player's
 * track selection and the store.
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

    private val dialog = { activity: Activity -> run.fragment<PlayerSettingsDialog>(activity)?.dialog?.takeIf { it.isShowing } }

    /** lc-1 playing, Down to the controls, Right to Settings and OK: the settings' types show. */
    private fun openSettings(type: Int): Activity {
        steps.openTvArea()
        val live = steps.playChannel("lc-1")
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.settingsBtn, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("types shown", steps.playUntil(10) { dialog(live)?.window?.decorView?.let { live.getString(type) in run.texts(it) } == true })
        return live
    }

    /** Waits until the settings show [text] (a column's values load as its type takes focus). */
    private fun shows(live: Activity, text: String) =
        steps.playUntil(10) { dialog(live)?.window?.decorView?.let { text in run.texts(it) } == true }

    private fun interactor(live: Activity) =
        ((live.application as AppBase).generatedComponent() as AppComponent).playerSettingsInteractor.get() as PlayerSettingsInteractor

    @Test
    fun speedChosenInTheSettingsPlaysAndIsKept() {
        val live = openSettings(R.string.player_settings_playback_speed)
        val player = run.fragment<LivePlaybackFragment>(live)!!.exoPlayerController.player!!
        val speedType = live.getString(R.string.player_settings_playback_speed)
        // Down reaches the last type, the speed, below Quality (the first key may first focus Quality); right shows its
        // values, the speed playing focused.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        if (focusedText() != speedType) run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(speedType, focusedText())
        assertTrue("speeds listed", shows(live, "1.0x"))
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("speeds shown", steps.playUntil(10) { focusedText() == "1.0x" })
        // Back goes back to the types (the first focused), Down and OK to the speeds again.
        run.press(KeyEvent.KEYCODE_BACK)
        assertEquals(live.getString(R.string.player_settings_quality), focusedText())
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(speedType, focusedText())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("speeds again", steps.playUntil(10) { focusedText() == "1.0x" })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("1.5x", focusedText())
        run.shot(live, "PlayerSettingsTest")
        // OK plays at 1.5, keeps it for the next play and closes the settings over the channel, which plays on.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("plays at 1.5", steps.playUntil(10) { player.playbackParameters.speed == 1.5f })
        assertEquals(1.5f, runBlocking { interactor(live).selectionRepository.store.selectedTracks.first() }?.playbackSpeed?.value)
        assertTrue("settings closed", steps.playUntil(10) { dialog(live) == null })
        assertTrue("playing", player.isPlaying || player.playWhenReady)
    }

    @Test
    fun qualityChosenInTheSettingsIsTakenByTheTrackSelection() {
        val live = openSettings(R.string.player_settings_quality)
        val player = run.fragment<LivePlaybackFragment>(live)!!.exoPlayerController.player!!
        // The first key focuses Quality, or moves on from it to the speed and Up comes back.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        if (focusedText() != live.getString(R.string.player_settings_quality)) run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(live.getString(R.string.player_settings_quality), focusedText())
        assertTrue("qualities listed", shows(live, "SD_480"))
        // The stream's two variants; Down reaches the last, HD, and OK hands it to the player's track selection.
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("qualities shown", steps.playUntil(10) { focusedText() == "SD_480" })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("HD_720", focusedText())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val selector = player.trackSelector as DefaultTrackSelector
        assertTrue("HD taken", steps.playUntil(10) {
            val groups = selector.currentMappedTrackInfo?.getTrackGroups(0)
            groups != null && selector.parameters.getSelectionOverride(0, groups)?.tracks?.toList() == listOf(1)
        })
        assertEquals("HD_720", runBlocking { interactor(live).selectionRepository.store.selectedTracks.first() }?.videoQuality?.name)
        assertTrue("settings closed", steps.playUntil(10) { dialog(live) == null })
    }
}
