package com.ixdezo.tv

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.media3.common.Player
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.gallery.OnlineTvFragment
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The live player's steps from the home, shared by the live jobs' tests. */
class LiveSteps(private val run: AppRun) {
    lateinit var main: MainActivity
    lateinit var tv: OnlineTvFragment

    /**
     * Waits for the player as [AppRun.runUntil] does, moving Robolectric's clock on with the wall clock: ExoPlayer's
     * playback thread schedules its work by that clock, which stands still while the test only idles the main looper.
     */
    fun playUntil(seconds: Int, done: () -> Boolean): Boolean =
        run.runUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** The menu entry (the focusable item view) that shows [text]. */
    private fun entry(root: View, text: String): View? {
        var view: View? = run.viewWithText(root, text)
        while (view != null && !view.isFocusable) view = view.parent as? View
        return view
    }

    /** From the home (signed in first as [account] with [password], if given), DPAD down the side menu shown over it to the entry [name], and OK on it. */
    fun openMenuEntry(name: String, account: String? = null, password: String = "secret"): MainActivity {
        main = run.startHome()
        if (account != null) {
            val connectivity = main.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            LoginSteps.logIn(run, main, account, password)
        }
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        val root = run.fragment<SideMenuDialog>(main)!!.dialog!!.window!!.decorView
        run.runUntil(10) { run.texts(root).containsAll(listOf("Series", name)) }
        // Nothing has focus when the home opens: the first DPAD down focuses the menu, further ones move down to the entry.
        repeat(12) { if (run.focused() != entry(root, name)) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(entry(root, name), run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        return main
    }

    /** From the home, DPAD down the side menu to TV and OK open the live channels' screen, which shows the channels. */
    fun openTvArea(account: String? = null) {
        openMenuEntry("TV", account)
        assertTrue("TV area loaded", playUntil(60) {
            run.fragment<OnlineTvFragment>(main)?.viewModel?.gridState?.value?.state == GridState.State.CONTENT
        })
        tv = run.fragment<OnlineTvFragment>(main)!!
        // The area's row of channels: the group's title, then each channel's number, the time and title of its programme for
        // now (the channel's name where the guide has none, as for lc-3).
        val shown = playUntil(60) { run.texts(tv.requireView()).containsAll(listOf("All channels", "1", "2", "Three Radio")) }
        assertTrue("channels shown: ${run.texts(tv.requireView())}", shown)
    }

    /** DPAD right to the card of [channelId] and OK start the live player, which plays the channel's stream until it is ready. */
    fun playChannel(channelId: String): Activity {
        val live = openChannel(channelId)
        val playback = run.fragment<LivePlaybackFragment>(live)!!
        assertTrue("$channelId ready", playUntil(60) { playback.exoPlayerController.player?.playbackState == Player.STATE_READY })
        assertEquals("http://127.0.0.1:8089/stream/live/$channelId/index.m3u8",
            playback.exoPlayerController.player!!.currentMediaItem?.localConfiguration?.uri.toString())
        return live
    }

    /** DPAD right to the card of [channelId] and OK start the live player for the channel. */
    fun openChannel(channelId: String): Activity {
        assertNotNull("the card of $channelId", run.card(tv.requireView(), channelId))
        // DPAD right from the menu into the row, then along it (back left where focus landed past the card).
        repeat(8) {
            val card = run.card(tv.requireView(), channelId)!!
            val focused = run.focused()
            if (focused != card) {
                val past = focused != null && focused.parent == card.parent && focused.x > card.x
                run.press(if (past) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT)
            }
        }
        assertEquals(run.card(tv.requireView(), channelId), run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("player started", run.runUntil(10) { shadowOf(main).peekNextStartedActivity() != null })
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals(LivePlaybackActivity::class.java.name, intent.component?.className)
        assertEquals(channelId, intent.getStringExtra("live_channel_id"))
        val live = run.follow(main)
        assertTrue("live player shown", run.runUntil(20) { run.fragment<LivePlaybackFragment>(live) != null })
        return live
    }
}
