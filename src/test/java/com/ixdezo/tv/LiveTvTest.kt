package com.ixdezo.tv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import app.widget.adapter.WidgetPreviewAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import androidx.media3.common.Player
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.gallery.OnlineTvFragment
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J7: the menu's TV entry opens the live channels' screen, which shows the catalogue's channels; a channel's card
 * opens the live player, which plays the channel's stream, and channel up plays the next channel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class LiveTvTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** A DPAD key on the window [root]: the focused view gets it first; an unused arrow key moves focus. */
    private fun press(root: View, code: Int) {
        val used = root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)) or
            root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        val direction = mapOf(KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN, KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP)[code]
        if (!used && direction != null) root.findFocus()?.focusSearch(direction)?.requestFocus(direction)
        run.runUntil(1) { false }
    }

    /**
     * Waits for the player as [AppRun.runUntil] does, moving Robolectric's clock on with the wall clock: ExoPlayer's
     * playback thread schedules its work by that clock, which stands still while the test only idles the main looper.
     */
    private fun playUntil(seconds: Int, done: () -> Boolean): Boolean =
        run.runUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** The menu entry (the focusable item view) that shows [text]. */
    private fun entry(root: View, text: String): View? {
        var view: View? = run.viewWithText(root, text)
        while (view != null && !view.isFocusable) view = view.parent as? View
        return view
    }

    /** The shown card (an item view of a row's list) whose preview has the asset id [id]. */
    private fun card(view: View, id: String): View? {
        if (!view.isShown) return null
        if (view is RecyclerView) {
            val items = (view.adapter as? WidgetPreviewAdapter)?.currentList.orEmpty()
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val position = view.getChildAdapterPosition(child)
                if (position >= 0 && position < items.size && (items[position] as? WidgetPreviewWithId)?.id == id) return child
            }
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { card(group.getChildAt(it), id) } }
    }

    @Test
    fun tvAreaShowsTheChannelsAndPlaysThem() {
        // lc-2 is a premium channel: the viewer has bought it, so channel up plays it.
        run.server.markPaid("lc-2")
        val main = run.startHome()
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        val root = run.fragment<SideMenuDialog>(main)!!.dialog!!.window!!.decorView
        run.runUntil(10) { run.texts(root).containsAll(listOf("Series", "TV")) }
        entry(root, "Series")!!.requestFocusFromTouch()
        run.runUntil(1) { false }
        // DPAD down moves from Series to TV; OK opens the live channels' screen.
        press(root, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("TV focused", entry(root, "TV") == root.findFocus())
        press(root, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("TV area loaded", run.runUntil(30) {
            run.fragment<OnlineTvFragment>(main)?.viewModel?.gridState?.value?.state == GridState.State.CONTENT
        })
        val tv = run.fragment<OnlineTvFragment>(main)!!
        // The area's row of channels: the group's title, then each channel's number, program time and name.
        assertTrue("channels shown", run.runUntil(20) {
            run.texts(tv.requireView()).containsAll(listOf("All channels", "One News", "Two Movies"))
        })
        // A click on the card of lc-1 plays the channel: the app starts its live player.
        val card = card(tv.requireView(), "lc-1")
        assertNotNull("the card of lc-1", card)
        card!!.performClick()
        assertTrue("player started", run.runUntil(10) { shadowOf(main).peekNextStartedActivity() != null })
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals(LivePlaybackActivity::class.java.name, intent.component?.className)
        assertEquals("lc-1", intent.getStringExtra("live_channel_id"))
        // The live player plays the stand-in's stream of lc-1 until the player is ready.
        val live = run.follow(main)
        assertTrue("live player shown", run.runUntil(20) { run.fragment<LivePlaybackFragment>(live) != null })
        val playback = run.fragment<LivePlaybackFragment>(live)!!
        assertTrue("lc-1 ready", playUntil(60) { playback.exoPlayerController.player?.playbackState == Player.STATE_READY })
        val player = playback.exoPlayerController.player!!
        assertEquals("http://127.0.0.1:8089/stream/live/lc-1/index.m3u8", player.currentMediaItem?.localConfiguration?.uri.toString())
        // The player's header shows the programme that lc-1's guide gives for now.
        val program = playback.viewModel.currentProgram.value
        assertNotNull("current programme of lc-1", program)
        assertTrue("programme shown", run.texts(live.window.decorView).contains(program!!.title))
        // The remote's channel-up key zaps to the group's next channel, lc-2, through the channel switcher, and its stream plays.
        press(live.window.decorView, KeyEvent.KEYCODE_CHANNEL_UP)
        assertTrue("lc-2 ready", playUntil(60) {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:8089/stream/live/lc-2/index.m3u8" &&
                player.playbackState == Player.STATE_READY
        })
        assertEquals("lc-2", playback.viewModel.currentChannelId())
        run.shot(live, "LiveTvTest")
    }
}
