package com.ixdezo.tv

import android.app.Activity
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.TextView
import app.di.AppComponent
import app.player.settings.PlayerSettingsDialog
import app.settings.column.ReadyState
import com.ixdezo.tv.ui.playback.VodSteps
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.playback.settings.core.PlayerSettingsInteractor
import com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnFragment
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
 * The players' settings: the live player's Settings shows the stream's setting types, Right shows the speeds with
 * the one playing marked, Back goes back to the types, and OK on a speed plays at it, keeps it in the store and closes the
 * settings over the playing channel. The movie player's Quality, on a stream of two variants, plays and keeps the one chosen.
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

    /** The titles of the values the settings' value column has mapped for the selected type. */
    private fun values(activity: Activity) =
        (run.fragment<SettingValueColumnFragment>(activity)?.viewModel?.state?.value as? ReadyState)?.list?.map { it.title }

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
        // The first key focuses the first type; once the value column mapped its values, right shows them, the speed playing focused.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(speedType, focusedText())
        assertTrue("speeds mapped: ${values(live)}", steps.playUntil(10) { values(live)?.contains("1.0x") == true })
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
        // The screen's settings applier keeps the chosen speed in its session as well.
        val session = run.fragment<LivePlaybackFragment>(live)!!.settingApplierPlugin.settingSpeedManager.sessionStore
        assertTrue("session speed: ${session.selectedSpeed}", steps.playUntil(10) { session.selectedSpeed == 1.5f })
        assertTrue("settings closed", steps.playUntil(10) { dialog() == null })
        assertTrue("playing", player.isPlaying || player.playWhenReady)
    }

    /**
     * The movie player's quality: m-5's stream lists two variants (360 and 720 lines), so the movie player's Settings head their types with
     * Quality (after a first play left by Back); OK on HD_720 makes the player take the 720-line track, keeps it in the store, and the next Settings mark it.
     */
    @Test
    fun qualityChosenInTheSettingsPlaysAndIsKept() {
        // Played once and left by Back (its screen destroyed, the details under it resumed), m-5 plays again from its details:
        // the left player's settings applier applies no more.
        val (main, first, _) = VodSteps(run).play("m-5", "Paper Boats")
        repeat(3) { if (!first.get().isFinishing) run.press(KeyEvent.KEYCODE_BACK) }
        assertTrue("player closed", run.runUntil(10) { first.get().isFinishing })
        first.pause().stop().destroy()
        run.home!!.restart().resume()
        val labels = listOf(R.string.button_label_watch_movie, R.string.button_label_asset_details_play_button_label_continue).map(main::getString)
        assertTrue("play button focused", run.runUntil(30) { (run.focused() as? TextView)?.text?.toString() in labels })
        val (_, controller, playback) = VodSteps(run).start(main)
        val vod = controller.get()
        val player = playback.exoPlayerController.player!!
        val glue = playback.controlGlueFragment!!
        val dialog = { run.fragment<PlayerSettingsDialog>(vod)?.dialog?.takeIf { it.isShowing } }
        val focused = { (run.focused() as? TextView)?.text?.toString() }
        val quality = vod.getString(R.string.player_settings_quality)
        // OK shows hidden controls (favourites focused), right to Settings, OK: the types, Quality first (down and up, as the
        // first key focuses the types in the host's touch mode); once the value column mapped Quality's values, right shows them.
        fun openQualities() {
            if (!glue.areControlsVisible()) run.press(KeyEvent.KEYCODE_DPAD_CENTER)
            repeat(2) { if (run.focused()?.id != R.id.settingsBtn) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
            assertEquals("Settings focused: ${run.focused()}", R.id.settingsBtn, run.focused()?.id)
            run.press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue("types shown", steps.playUntil(10) { dialog()?.window?.decorView?.let { quality in run.texts(it) } == true })
            run.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP)
            assertEquals(quality, focused())
            assertTrue("values mapped: ${values(vod)}", steps.playUntil(10) { values(vod)?.contains("HD_720") == true })
            run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        }
        assertTrue("controls hidden", steps.playUntil(10) { !glue.areControlsVisible() })
        openQualities()
        assertTrue("qualities shown, focused: ${focused()}", steps.playUntil(10) { focused() == "SD_480" })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("HD_720", focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("plays 720 lines: ${player.videoFormat}", steps.playUntil(20) { player.videoFormat?.height == 720 })
        val component = (vod.application as AppBase).generatedComponent() as AppComponent
        val interactor = component.playerSettingsInteractor.get() as PlayerSettingsInteractor
        val kept = { runBlocking { interactor.selectionRepository.store.selectedTracks.first() }?.videoQuality?.name }
        assertTrue("kept HD_720, store: ${kept()}", steps.playUntil(10) { kept() == "HD_720" })
        assertTrue("settings closed", steps.playUntil(10) { dialog() == null })
        // Settings again: HD_720 focused and marked; Back goes back to the types, Back again closes the settings over the
        // movie, which plays on.
        openQualities()
        assertTrue("HD_720 focused, focused: ${focused()}", steps.playUntil(10) { focused() == "HD_720" })
        assertEquals("last_selected", run.focused()!!.getTag(R.id.selectionTag))
        run.press(KeyEvent.KEYCODE_BACK)
        assertEquals(quality, focused())
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("settings closed again", steps.playUntil(10) { dialog() == null })
        assertTrue("playing", player.isPlaying)
    }
}
