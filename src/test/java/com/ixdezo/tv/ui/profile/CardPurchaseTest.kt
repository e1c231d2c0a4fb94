package com.ixdezo.tv.ui.profile

import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.details.DetailsSteps
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.profile.PurchaseSteps.expect
import com.ixdezo.tv.ui.profile.PurchaseSteps.focusedNode
import com.ixdezo.tv.ui.profile.PurchaseSteps.focusedTexts
import com.ixdezo.tv.ui.profile.PurchaseSteps.pressUntil
import com.ixdezo.tv.ui.profile.PurchaseSteps.texts
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsFragment
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Buying a subscription by card from the home by the remote: signed in as `test`, the profile screen's Subscription item
 * opens the purchase flow with the stand-in's packages; a package's connect button opens its tariffs, the tariff the
 * payment methods, and the account's saved card its receipt, whose pay button orders the package. The stand-in keeps the order
 * unpaid, and the app shows its rejected payment; once the test marks the package paid, the app shows its success,
 * and m-3 (a movie of the package), opened from the home's grid by DPAD and OK, shows the play button of a bought movie.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class CardPurchaseTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun unpaidCardPurchaseIsRejected() {
        val main = openPremiumReceipt()
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Unpaid at the stand-in, the app shows its rejected payment.
        expect(run, "rejected") { main.getString(R.string.error_payment_rejected) in texts(run) }
        run.shot(main, "CardPurchaseTest")
    }

    @Test
    fun paidCardPurchaseSucceeds() {
        val main = openPremiumReceipt()
        // The test confirms the payment at the stand-in (on the receipt, so the package list still offered it):
        // pr-premium's orders now read SUCCESS.
        run.server.markPaid("pr-premium")
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The view model turns the paid order into the success screen with the order's thank-you headline.
        expect(run, "success") { run.fragment<PaymentSuccessfulFragment>(main)?.view != null && "Thank you" in texts(run) }
        run.shot(main, "CardPurchaseTestPaid")
        // Back closes the success screen and its flow, the app open on the profile screen (its introduction shown once,
        // on the first entry), and Back on the profile screen returns to the Movies area, where m-3 (the grid's second
        // row) opens by DPAD and OK: bought now, it offers to watch it.
        run.press(KeyEvent.KEYCODE_BACK)
        expect(run, "success closed") { run.fragment<PaymentSuccessfulFragment>(main)?.view == null && !main.isFinishing }
        expect(run, "profile screen") { run.fragment<ProfileSettingsFragment>(main)?.view != null }
        assertNull(run.fragment<profile.dialog.WebSiteProfileDialog>(main))
        run.press(KeyEvent.KEYCODE_BACK)
        val details = DetailsSteps.openCard(run, main, "m-3", "Gold Coast", rowsDown = 1)
        val watch = main.getString(R.string.button_label_watch_movie)
        expect(run, "m-3 bought") { details.view?.findViewById<View>(R.id.btnPlay)?.let { watch in run.texts(it) } == true }
        run.shot(main, "CardPurchaseTestBought")
    }

    /** A paid order whose creation the stand-in answers only after three seconds, an ordinary latency, still ends in its success. */
    @Test
    fun slowCardPurchaseSucceeds() {
        val main = openPremiumReceipt()
        run.server.markPaid("pr-premium")
        run.server.delay("billing/orders", 3000)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        expect(run, "success") { run.fragment<PaymentSuccessfulFragment>(main)?.view != null && "Thank you" in texts(run) }
    }

    /** Back on the packages (the profile's Subscription item) leaves them for the profile screen, with no introduction. */
    @Test
    fun backLeavesThePackages() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.settings_subscription))
        expect(run, "package list") { run.fragment<PackageListFragment>(main)?.view != null }
        run.press(KeyEvent.KEYCODE_BACK)
        expect(run, "packages left") { run.fragment<PackageListFragment>(main) == null && run.fragment<ProfileSettingsFragment>(main)?.view != null }
        assertNull(run.fragment<profile.dialog.WebSiteProfileDialog>(main))
    }

    /**
     * From the home by the remote: `test` signs in; the profile's Subscription item and Premium's Connect button open
     * its tariffs; OK on the focused tariff opens the payment methods, DPAD down to the saved card and OK its receipt,
     * whose pay button is focused by DPAD down (OK on it pays).
     */
    private fun openPremiumReceipt(): MainActivity {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        PurchaseSteps.openPackage(run, main, "Connect")
        expect(run, "tariffs") { run.fragment<TariffSelectionFragment>(main)?.view != null }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "tariff", 3) { focusedNode(run)?.config?.getOrNull(SemanticsProperties.TestTag) == "TariffItem1of1" }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        expect(run, "methods") { run.fragment<PaymentMethodsFragment>(main)?.view != null }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "saved card", 4) { focusedTexts(run).any { "1111" in it } }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val pay = main.getString(R.string.tariff_purchase_btn)
        expect(run, "receipt") { run.fragment<SubmitPaymentFragment>(main)?.view != null && pay in texts(run) }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "pay button", 4) { focusedTexts(run) == listOf(pay) }
        return main
    }
}
