package com.ixdezo.tv.ui.playback

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import app.subscription.payment.PaymentFlowDialogFragment
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.details.DetailsSteps
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentActivity
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentFragment
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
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

/**
 * Content not available: m-3's package ends between its details and the play: the VOD player's play info answers "purchase first"
 * (405), the player stores the first package that carries m-3 (`gallery/v5/related-products/m-3`) and opens the
 * content-not-available screen, which offers that package; choosing it opens the subscription flow for m-3.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class NoAvailableContentTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** Waits as [AppRun.runUntil] does, moving Robolectric's clock on for the player's timers. */
    private fun playUntil(seconds: Int, done: () -> Boolean): Boolean =
        run.runUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    @Test
    fun endedPackageOpensTheNotAvailableScreen() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        // While pr-premium is paid, m-3's details offer to watch it.
        run.server.markPaid("pr-premium")
        // DPAD down from the Movies grid's first row to the Premium row's card of m-3, OK: its details, the play button
        // focused.
        DetailsSteps.openCard(run, main, "m-3", "Gold Coast", rowsDown = 1)
        assertEquals(main.getString(R.string.button_label_watch_movie), (run.focused() as TextView).text.toString())
        // The package ends; OK on the play button starts the player, whose play info now answers 405.
        run.server.markUnpaid("pr-premium")
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("player started", run.runUntil(20) { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(VodPlaybackActivity::class.java.name, shadowOf(main).peekNextStartedActivity().component?.className)
        val vod = Robolectric.buildActivity(VodPlaybackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue("not-available screen started", playUntil(60) { shadowOf(vod).peekNextStartedActivity() != null })
        val intent = shadowOf(vod).nextStartedActivity
        assertEquals(NoAvailableContentActivity::class.java.name, intent.component?.className)
        assertEquals("m-3", intent.getStringExtra("asset_id_key"))
        val screen = Robolectric.buildActivity(NoAvailableContentActivity::class.java, intent).setup().get()
        // It offers to subscribe to the package that carries m-3.
        val subscribe = screen.getString(R.string.button_label_asset_details_svod)
        val offered = { run.fragment<NoAvailableContentFragment>(screen)?.view?.let { run.viewWithText(it, subscribe) } }
        assertTrue("package offered", run.runUntil(30) { offered() != null })
        run.shot(screen, "NoAvailableContentTest")
        // A DPAD key focuses it (the screen's default focus), OK chooses it: the subscription flow for m-3 opens.
        if (run.focused() != offered()) run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(offered(), run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val fragment = run.fragment<NoAvailableContentFragment>(screen)!!
        assertTrue("subscription flow", run.runUntil(30) {
            fragment.childFragmentManager.fragments.filterIsInstance<PaymentFlowDialogFragment>().firstOrNull()?.dialog?.isShowing == true
        })
        val flow = fragment.childFragmentManager.fragments.filterIsInstance<PaymentFlowDialogFragment>().first()
        assertEquals("m-3", flow.requireArguments().getString("payment_flow_subscription_asset_id"))
        // Its password step asks the account's password to confirm the purchase.
        assertTrue("password step", run.runUntil(30) { screen.getString(R.string.parental_control_upsell_description) in LoginSteps.composeTexts(run.top()) })
    }
}
