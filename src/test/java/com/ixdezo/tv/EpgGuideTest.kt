package com.ixdezo.tv

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import app.epg.ui.EPGGridFragment
import app.epg.ui.EpgDialog
import app.formatting.findChannelsFragment
import app.formatting.findProgramsFragment
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ChannelBasePreview.ChannelPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview.ProgramPreview
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The programme guide by the remote: DPAD down to the live player's EPG button and OK open the guide, which lists
 * the stand-in's channels and lc-1's programmes of the day; OK on a programme not yet on air says so; DPAD right and
 * up reach a past programme, whose OK plays its catch-up; in the guide opened again, DPAD down moves to lc-2, whose programmes the guide then lists, and OK plays
 * lc-2. A channel without programmes (lc-3) shows the guide's empty state; Back then closes the guide, Back again hides
 * the controls, and a third Back leaves the player. While a past programme plays, Back to live is offered; OK on it plays
 * the channel on air again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class EpgGuideTest {
    private val run = AppRun()
    private val steps = LiveSteps(run)

    @After
    fun tearDown() = run.stop()

    /** The shown programmes of the guide's list, the ones of [channelId]. */
    private fun programmes(grid: EPGGridFragment, channelId: String): List<ProgramPreview> =
        grid.findProgramsFragment().programsAdapter.currentList.filterIsInstance<ProgramPreview>()
            .filter { it.channelAdditionalInfo.uuid == channelId }

    /** The item view of the guide's channel row of [channelId], once laid out. */
    private fun channelRow(grid: EPGGridFragment, channelId: String): View? {
        val channels = grid.findChannelsFragment()
        val index = channels.channelsAdapter.currentList.indexOfFirst { it is ChannelPreview && it.uuid == channelId }
        return channels.layout.channelRecycler.findViewHolderForAdapterPosition(index)?.itemView
    }

    /** DPAD down from the player to the control glue's EPG button and OK open the guide; gives it once shown. */
    private fun openGuide(playback: LivePlaybackFragment): EpgDialog {
        if (run.focused()?.id != R.id.epgBtn) run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.epgBtn, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("guide shown", steps.playUntil(20) { guide(playback)?.dialog?.isShowing == true })
        return guide(playback)!!
    }

    private fun guide(playback: LivePlaybackFragment) =
        playback.childFragmentManager.findFragmentByTag("FULL_SCREEN_EPG_GRID_DIALOG") as? EpgDialog

    @Test
    fun guideListsTheDayPlaysACatchUpAndMovesToAnotherChannel() {
        // lc-2 is a premium channel: the viewer has bought it, so choosing it in the guide plays it.
        run.server.markPaid("lc-2")
        steps.openTvArea()
        val live = steps.playChannel("lc-1")
        val playback = run.fragment<LivePlaybackFragment>(live)!!
        // The control glue's EPG button opens the guide over the player.
        val dialog = openGuide(playback)
        val root = dialog.dialog!!.window!!.decorView
        val grid = dialog.childFragmentManager.fragments.filterIsInstance<EPGGridFragment>().first()
        // The channels of the TV area's group, and lc-1's programmes from its guide days (yesterday to tomorrow, as
        // the channel's saved days ask), the one on air now drawn in the list.
        assertTrue("channels shown", steps.playUntil(20) { run.texts(root).containsAll(listOf("One News", "Two Movies")) })
        assertTrue("programmes of lc-1 listed", steps.playUntil(20) { programmes(grid, "lc-1").isNotEmpty() })
        val onAir = programmes(grid, "lc-1").single { it.catchupState == CatchupState.IN_LIVE }
        assertEquals(playback.viewModel.currentProgram.value?.title, onAir.title)
        assertTrue("past programmes", programmes(grid, "lc-1").any { it.catchupState == CatchupState.AVAILABLE })
        assertTrue("programme on air shown", steps.playUntil(10) { run.texts(root).contains(onAir.title) })
        assertTrue("lc-1 focused", steps.playUntil(5) { channelRow(grid, "lc-1")?.hasFocus() == true })
        // DPAD right moves from the channel to its programme on air, DPAD up to the one before; OK plays its
        // catch-up: the guide closes and the player plays lc-1's recorded stream.
        val programs = grid.findProgramsFragment()
        // The programmes around it, across a day's header near midnight.
        val list = programs.programsAdapter.currentList
        val onAirAt = list.indexOf(onAir)
        val past = list.subList(0, onAirAt).indexOfLast { it is ProgramPreview }
        val next = onAirAt + 1 + list.subList(onAirAt + 1, list.size).indexOfFirst { it is ProgramPreview }
        val pastTitle = (list[past] as ProgramPreview).title
        fun programRow(position: Int) = programs.layout.channelProgramRecycler.findViewHolderForAdapterPosition(position)?.itemView
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("programme on air focused", steps.playUntil(5) { programRow(onAirAt)?.hasFocus() == true })
        // DPAD down to the programme after it, not yet on air: OK says so, and the guide stays; DPAD up goes back.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("programme to come focused", steps.playUntil(5) { programRow(next)?.hasFocus() == true })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val message = { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() }
        assertTrue("not started: ${message()}", steps.playUntil(5) { message() == live.getString(R.string.error_program_not_started) })
        assertTrue("guide stays", dialog.dialog?.isShowing == true)
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue("programme on air focused again", steps.playUntil(5) { programRow(onAirAt)?.hasFocus() == true })
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue("past programme focused", steps.playUntil(5) { programRow(past)?.hasFocus() == true })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val player = playback.exoPlayerController.player!!
        assertTrue("catch-up ready", steps.playUntil(60) {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:8089/stream/lc-1/index.m3u8" &&
                player.playbackState == Player.STATE_READY
        })
        assertEquals(pastTitle, playback.viewModel.currentProgram.value?.title)
        // The EPG button opens the guide again; DPAD down moves from lc-1 to lc-2, whose programmes the guide lists.
        val dialog2 = openGuide(playback)
        val root2 = dialog2.dialog!!.window!!.decorView
        val grid2 = dialog2.childFragmentManager.fragments.filterIsInstance<EPGGridFragment>().first()
        assertTrue("programmes of lc-1 listed again", steps.playUntil(20) { programmes(grid2, "lc-1").isNotEmpty() })
        assertTrue("lc-1 focused again", steps.playUntil(5) { channelRow(grid2, "lc-1")?.hasFocus() == true })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("lc-2 focused", steps.playUntil(5) { channelRow(grid2, "lc-2")?.hasFocus() == true })
        assertTrue("programmes of lc-2 listed", steps.playUntil(20) { programmes(grid2, "lc-2").isNotEmpty() })
        assertTrue("lc-2's programme shown", steps.playUntil(10) { run.texts(root2).containsAll(listOf("Classic film", "Film talk")) })
        run.shot(live, "EpgGuideTest")
        // OK on lc-2's row chooses it: the player switches to lc-2's stream.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("lc-2 ready", steps.playUntil(60) {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:8089/stream/live/lc-2/index.m3u8" &&
                player.playbackState == Player.STATE_READY
        })
        assertEquals("lc-2", playback.viewModel.currentChannelId())
    }

    @Test
    fun aChannelWithoutProgrammesShowsTheEmptyStateAndBackLeaves() {
        steps.openTvArea()
        val live = steps.playChannel("lc-1")
        val playback = run.fragment<LivePlaybackFragment>(live)!!
        val dialog = openGuide(playback)
        val grid = dialog.childFragmentManager.fragments.filterIsInstance<EPGGridFragment>().first()
        assertTrue("programmes of lc-1 listed", steps.playUntil(20) { programmes(grid, "lc-1").isNotEmpty() })
        assertTrue("lc-3 listed", steps.playUntil(20) { channelRow(grid, "lc-3") != null })
        // DPAD down from lc-1 past lc-2 to lc-3, whose guide the stand-in gives no programmes: the programmes' list
        // makes way for its empty text.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("lc-2 focused", steps.playUntil(5) { channelRow(grid, "lc-2")?.hasFocus() == true })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("lc-3 focused", steps.playUntil(5) { channelRow(grid, "lc-3")?.hasFocus() == true })
        val programs = grid.findProgramsFragment()
        assertTrue("empty state shown", steps.playUntil(20) {
            programs.layout.emptyText.visibility == View.VISIBLE && programs.layout.channelProgramRecycler.visibility == View.GONE
        })
        steps.playUntil(3) { false }
        assertTrue("empty state stays", programs.layout.emptyText.visibility == View.VISIBLE && programs.layout.channelProgramRecycler.visibility == View.GONE)
        run.shot(live, "EpgGuideTest-empty")
        // Back closes the guide, over the shown controls; Back again hides the controls (the glue's button takes it), and
        // Back then reaches the player's own back, which finishes it.
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("guide closed", steps.playUntil(10) { guide(playback)?.dialog?.isShowing != true && !playback.isEpgGridShown })
        assertTrue("controls shown", playback.isControlsVisible())
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("controls hidden", steps.playUntil(10) { !playback.isControlsVisible() })
        assertFalse("player open", live.isFinishing)
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("player closed", steps.playUntil(10) { live.isFinishing })
    }

    @Test
    fun aPastProgrammeOffersBackToLiveWhoseOkPlaysTheProgrammeOnAir() {
        steps.openTvArea()
        val live = steps.playChannel("lc-1")
        val playback = run.fragment<LivePlaybackFragment>(live)!!
        val glue = playback.controlGlueFragment as LiveControlGlueFragment
        val liveBtn = glue.requireView().findViewById<View>(R.id.liveBtn)
        val bar = glue.seekBarBinding!!
        fun readsLive() = bar.inLiveIndicator.visibility == View.VISIBLE && bar.backToLiveView.visibility != View.VISIBLE
        // On the live stream the bar reads "Live" and Back to live stays off.
        assertTrue("live", steps.playUntil(10) { readsLive() && !liveBtn.isEnabled })
        // The guide's programme before the one on air plays its catch-up.
        val grid = openGuide(playback).childFragmentManager.fragments.filterIsInstance<EPGGridFragment>().first()
        assertTrue("programmes of lc-1 listed", steps.playUntil(20) { programmes(grid, "lc-1").size > 1 })
        assertTrue("lc-1 focused", steps.playUntil(5) { channelRow(grid, "lc-1")?.hasFocus() == true })
        val list = grid.findProgramsFragment().programsAdapter.currentList
        val onAirAt = list.indexOf(programmes(grid, "lc-1").single { it.catchupState == CatchupState.IN_LIVE })
        val past = list.subList(0, onAirAt).indexOfLast { it is ProgramPreview }
        fun row(at: Int) = grid.findProgramsFragment().layout.channelProgramRecycler.findViewHolderForAdapterPosition(at)?.itemView
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("programme on air focused", steps.playUntil(5) { row(onAirAt)?.hasFocus() == true })
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue("past programme focused", steps.playUntil(5) { row(past)?.hasFocus() == true })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val player = playback.exoPlayerController.player!!
        assertTrue("catch-up plays", steps.playUntil(60) {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:8089/stream/lc-1/index.m3u8" &&
                player.playbackState == Player.STATE_READY && playback.viewModel.currentProgram.value?.title == (list[past] as ProgramPreview).title
        })
        assertTrue("back to live offered", steps.playUntil(10) { !readsLive() && liveBtn.isEnabled })
        // The row's Left checks the button against the position, which keeps it off for the first 48 s of a recording.
        assertTrue("48 s in", steps.playUntil(120) { player.currentPosition >= 48_000 })
        if (run.focused()?.id != R.id.epgBtn) run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(4) { if (run.focused()?.id != R.id.liveBtn) run.press(KeyEvent.KEYCODE_DPAD_LEFT) }
        assertEquals(R.id.liveBtn, run.focused()?.id)
        assertFalse("bar reads Live", readsLive())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("on air again", steps.playUntil(60) {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:8089/stream/live/lc-1/index.m3u8" &&
                player.playbackState == Player.STATE_READY && playback.viewModel.currentProgram.value?.catchupState == CatchupState.IN_LIVE
        })
        val header = glue.requireView().findViewById<TextView>(R.id.programName)
        assertTrue("header and bar live", steps.playUntil(10) {
            header.text.toString() == playback.viewModel.currentProgram.value?.title && readsLive() && !liveBtn.isEnabled
        })
        run.shot(live, "EpgGuideTest-backToLive")
    }
}
