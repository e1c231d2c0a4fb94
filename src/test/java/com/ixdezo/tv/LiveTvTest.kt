package com.ixdezo.tv

import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import anonymouslogin.AnonymousLoginDialog
import app.player.settings.PlayerSettingsDialog
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentActivity
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentFragment
import app.tvplatform.ViewUtils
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
import org.robolectric.Shadows.shadowOf

/**
 * Live TV: the menu's TV entry opens the live channels' screen, which shows the catalogue's channels, each card with its
 * programme for now; a channel's card opens the live player, which plays the channel's stream, channel up plays the
 * next channel, and DPAD down shows its programme in the controls. A guest's OK on a premium channel shows the sign-in
 * prompt, whose login takes the channel up again and offers its packages. Signed in, the controls' Settings opens the
 * player's settings, Favorite keeps the channel at the stand-in and Start over plays the programme from its start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class LiveTvTest {
    private val run = AppRun()
    private val steps = LiveSteps(run)

    @After
    fun tearDown() = run.stop()

    @Test
    fun tvAreaShowsTheChannelsAndPlaysThem() {
        // lc-2 is a premium channel: the viewer has bought it, so channel up plays it.
        run.server.markPaid("lc-2")
        steps.openTvArea()
        // lc-1's card shows the time and title of its programme for now (the stand-in's guide changes each half hour).
        val card = run.texts(run.card(steps.tv.requireView(), "lc-1")!!)
        val halfHour = System.currentTimeMillis() / HALF_HOUR
        // DPAD right to the card of lc-1 and OK play the channel: the app starts its live player, which plays the stand-in's
        // stream of lc-1 until the player is ready.
        val live = steps.playChannel("lc-1")
        val playback = run.fragment<LivePlaybackFragment>(live)!!
        val player = playback.exoPlayerController.player!!
        assertFalse("player open", live.isFinishing)
        // The player's header shows the programme that lc-1's guide gives for now (DPAD down shows it once the controls' timer hid it).
        if (!playback.isControlsVisible()) run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        val program = playback.viewModel.currentProgram.value
        assertNotNull("current programme of lc-1", program)
        assertTrue("programme shown", run.texts(live.window.decorView).contains(program!!.title))
        // The card showed the programme the guide gives for now (in the same half hour), and its time.
        assertTrue("lc-1's card: $card", "--:--" !in card && (card.contains(program.title) || System.currentTimeMillis() / HALF_HOUR != halfHour))
        // The remote's channel-up key zaps to the group's next channel, lc-2, through the channel switcher, and its stream plays.
        run.press(KeyEvent.KEYCODE_CHANNEL_UP)
        assertTrue("lc-2 ready", steps.playUntil(60) {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:8089/stream/live/lc-2/index.m3u8" &&
                player.playbackState == Player.STATE_READY
        })
        assertEquals("lc-2", playback.viewModel.currentChannelId())
        // DPAD down shows the controls again, whose header shows the programme that lc-2's guide gives for now.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("controls shown", steps.playUntil(10) { playback.isControlsVisible() })
        val program2 = playback.viewModel.currentProgram.value
        assertNotNull("current programme of lc-2", program2)
        assertTrue("lc-2's programme shown", steps.playUntil(10) { run.texts(live.window.decorView).contains(program2!!.title) })
        run.shot(live, "LiveTvTest")
    }

    @Test
    fun guestSignsInForPremiumChannel() {
        // lc-2 is a premium channel that nobody has bought: a guest is asked to sign in before anything plays.
        steps.openTvArea()
        val live = steps.openChannel("lc-2")
        assertTrue("sign-in prompt shown", run.runUntil(20) { run.fragment<AnonymousLoginDialog>(live)?.dialog?.isShowing == true })
        assertTrue("prompt drawn", run.runUntil(10) {
            LoginSteps.composeTexts(run.top()).containsAll(listOf(live.getString(R.string.anonymous_sign_up), live.getString(R.string.auth_login_or_signup)))
        })
        // The dialog's window opens in the host's touch mode: the first key focuses its button.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(live.getString(R.string.auth_login_or_signup), LoginSteps.focusedText(run.top()))
        // OK shows the login flow over the player (LoginDialog); its second choice is the personal account.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("login choice shown", run.runUntil(20) {
            run.fragment<ChooseAuthTypeFragment>(live)?.view != null && "Personal account" in LoginSteps.composeTexts(run.top())
        })
        assertTrue("personal account focused", run.runUntil(10) {
            LoginSteps.focusedText(run.top()) == "Personal account" || run.press(KeyEvent.KEYCODE_DPAD_DOWN).let { false }
        })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("account field focused", run.runUntil(20) {
            run.fragment<PersonalAccountFragment>(live)?.view != null && LoginSteps.fieldFocused(run.top())
        })
        run.type("test")
        LoginSteps.done(run)
        // The password screen opens on its Sign in button: DPAD up to the field.
        assertTrue("password screen", run.runUntil(20) { run.fragment<PersonalAccountPasswordFragment>(live)?.view != null })
        assertTrue("password field focused", run.runUntil(10) {
            LoginSteps.fieldFocused(run.top()) || run.press(KeyEvent.KEYCODE_DPAD_UP).let { false }
        })
        repeat(LoginSteps.focusedText(run.top()).orEmpty().length) { run.press(KeyEvent.KEYCODE_DEL) }
        run.type("secret")
        LoginSteps.done(run)
        // Signed in, the player takes up lc-2 again, which the account has not bought: it offers the channel's packages.
        assertTrue("packages offered", run.runUntil(30) { shadowOf(live).peekNextStartedActivity() != null })
        val intent = shadowOf(live).peekNextStartedActivity()
        assertEquals(NoAvailableContentActivity::class.java.name, intent.component?.className)
        assertEquals("lc-2", intent.getStringExtra("asset_id_key"))
        assertTrue("logged in", LoginSteps.profiles(live).active.isLoggedIn)
        val offer = run.follow(live)
        assertTrue("package shown", run.runUntil(20) { run.texts(offer.window.decorView).contains(offer.getString(R.string.button_label_asset_details_svod)) })
        run.shot(offer, "LiveTvTest-guest")
    }

    @Test
    fun controlsOpenTheSettingsKeepAFavouriteAndStartOver() {
        // Signed in, lc-1 plays; DPAD down shows the controls, the guide's button focused, and right reaches Settings.
        steps.openTvArea("test")
        val live = steps.playChannel("lc-1")
        assertTrue("controls hidden", steps.playUntil(30) { !run.fragment<LivePlaybackFragment>(live)!!.isControlsVisible() })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.epgBtn, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.settingsBtn, run.focused()?.id)
        // OK opens the player's settings over the player; Back closes them.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val settings = { run.fragment<PlayerSettingsDialog>(live)?.dialog?.takeIf { it.isShowing } }
        assertTrue("settings shown", steps.playUntil(10) { settings() != null })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("settings closed", steps.playUntil(10) { settings() == null })
        // Left past the guide's button to Favorite, whose OK makes lc-1 a favourite of the account at the stand-in.
        repeat(3) { if (run.focused()?.id != R.id.favouritesBtn) run.press(KeyEvent.KEYCODE_DPAD_LEFT) }
        assertEquals(R.id.favouritesBtn, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("lc-1 a favourite", steps.playUntil(20) { "lc-1" in run.server.favorites("test") })
        // Left to Start over (enabled at the live edge), whose OK plays the programme on air from its start: the player takes
        // lc-1's recorded stream.
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(R.id.startOverBtn, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val player = run.fragment<LivePlaybackFragment>(live)!!.exoPlayerController.player!!
        assertTrue("started over", steps.playUntil(30) {
            player.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:8089/stream/lc-1/index.m3u8" &&
                player.playbackState == Player.STATE_READY
        })
        // 48 s into the programme, a left press on the buttons offers the way back to live: Live enabled, Start over not.
        assertTrue("48 s in", steps.playUntil(90) { player.currentPosition >= 48_000 })
        if (!run.fragment<LivePlaybackFragment>(live)!!.isControlsVisible()) run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        val buttons = run.fragment<LiveControlGlueFragment>(live)!!.buttonsBinding!!
        assertTrue("live enabled", buttons.liveBtn.isEnabled && !buttons.startOverBtn.isEnabled)
    }

    @Test
    fun channelStripUnderTheControlsSwitchesTheChannel() {
        // A guest opens lc-1: the controls show with the strip of free channels under them.
        steps.openTvArea()
        val live = steps.openChannel("lc-1")
        val playback = run.fragment<LivePlaybackFragment>(live)!!
        val strip = { run.fragment<LivePlayerContentFragment>(live)?.binding?.gridRecycler }
        val both = { playback.isControlsVisible() && strip()?.isShown == true }
        assertTrue("strip shown", run.runUntil(20) { both() && run.card(strip()!!, "lc-3") != null })
        // The controls' timer (5 s on the clock) hides the strip and the controls together.
        assertTrue("timer ran", steps.playUntil(30) { !both() })
        assertFalse("controls hidden with the strip", playback.isControlsVisible() || strip()?.isShown == true)
        // DPAD down shows them again on the guide's button; a key on the buttons 4 s later starts their timer again.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("shown again", both())
        assertEquals(R.id.epgBtn, run.focused()?.id)
        val shown = SystemClock.uptimeMillis()
        steps.playUntil(10) { SystemClock.uptimeMillis() - shown >= 4000 }
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(R.id.epgBtn, run.focused()?.id)
        steps.playUntil(10) { SystemClock.uptimeMillis() - shown >= 6000 }
        assertTrue("still shown 6 s after the first key", both())
        // Down enters the strip at lc-3's card, left is Two Movies (lc-2).
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("lc-3 focused", ViewUtils.containsView(run.card(strip()!!, "lc-3") as ViewGroup, run.focused()))
        // The strip's header (the way back) and the focused channel's info stand apart on the screen.
        val panel = run.fragment<LivePlayerContentFragment>(live)!!.binding
        val box = { v: View -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue("info shown", run.runUntil(10) { run.texts(panel.infoContainer.root).isNotEmpty() })
        assertFalse("header over the info", Rect.intersects(box(panel.arrowUpText), box(panel.infoContainer.root)))
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("lc-2 focused", ViewUtils.containsView(run.card(strip()!!, "lc-2") as ViewGroup, run.focused()))
        // OK switches to lc-2, a premium channel nobody has bought: the guest is asked to sign in.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("lc-2 selected", steps.playUntil(30) { playback.viewModel.currentChannelId() == "lc-2" })
        assertTrue("sign-in prompt shown", steps.playUntil(20) { run.fragment<AnonymousLoginDialog>(live)?.dialog?.isShowing == true })
    }

    private companion object {
        const val HALF_HOUR = 30 * 60 * 1000L
    }
}
