package com.ixdezo.tv.ui.profile

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.home.HomeFragment
import com.ixdezo.android.domain.model.asset.AssetId
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Buying a subscription by card from the home: signed in as `test`, the profile screen's Subscription item opens the
 * purchase flow with the stand-in's packages; a package's connect button opens its tariffs, the tariff the payment
 * methods, and the account's saved card its receipt, whose pay button orders the package. The stand-in keeps the order
 * unpaid, and the app shows its rejected payment; once the test marks the package paid, the app shows its success,
 * and m-3 (a movie of the package) opened from the home shows the play button of a bought movie.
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
        pay(main)
        // Unpaid at the stand-in, the app shows its rejected payment.
        step(main, "rejected") { composeTexts(main).contains(main.getString(R.string.error_payment_rejected)) }
        run.shot(main, "CardPurchaseTest")
    }

    @Test
    fun paidCardPurchaseSucceeds() {
        val main = openPremiumReceipt()
        // The test confirms the payment at the stand-in (on the receipt, so the package list still offered it):
        // pr-premium's orders now read SUCCESS.
        run.server.markPaid("pr-premium")
        pay(main)
        // The view model turns the paid order into the success screen with the order's thank-you headline.
        step(main, "success") { run.fragment<PaymentSuccessfulFragment>(main)?.view != null && composeTexts(main).contains("Thank you") }
        run.shot(main, "CardPurchaseTestPaid")
        // Back closes the success screen and its flow (the fragment's one dismiss, then the flow's result), the app open;
        // m-3 then opens as its card's click does, through the home's navigator: bought now, it offers to watch it.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        step(main, "success closed") { run.fragment<PaymentSuccessfulFragment>(main)?.view == null && !main.isFinishing }
        run.fragment<HomeFragment>(main)!!.homeNavigator.showGridAssetDetail(GridAssetDetailNavigationData(
            id = AssetId("m-3"), type = "movie", contentGroupId = "cg-premium",
            navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP))
        val details = { run.fragments(main).filterIsInstance<AssetDetailsGridFragment>().lastOrNull()?.view?.takeIf { "Gold Coast" in run.texts(it) } }
        val watch = main.getString(R.string.button_label_watch_movie)
        val ok = run.runUntil(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); details()?.findViewById<View>(R.id.btnPlay)?.let { watch in run.texts(it) } == true }
        run.shot(main, "CardPurchaseTestBought")
        assertTrue("m-3 bought: ${details()?.let { run.texts(it) }}", ok)
    }

    /** From the home: `test` signs in, the profile's Subscription item opens the flow, on to pr-premium's card receipt. */
    private fun openPremiumReceipt(): MainActivity {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        LoginSteps.clickProfileItem(run, main, main.getString(R.string.settings_subscription))
        // The package list: the stand-in's product under the available packages' tab.
        step(main, "package list") { run.fragment<PackageListFragment>(main)?.view != null && composeTexts(main).contains(main.getString(R.string.subscription_list_tab_available)) }
        step(main, "available tab") { clickText(main, main.getString(R.string.subscription_list_tab_available)) }
        step(main, "Premium card") { composeTexts(main).contains("Premium") }
        // Its connect button opens the product's tariffs; the stand-in's one tariff opens the payment methods.
        step(main, "connect") { clickText(main, "Connect") }
        step(main, "tariffs") { run.fragment<TariffSelectionFragment>(main)?.view?.let { clickable(it).isNotEmpty() } == true }
        step(main, "tariff click") { clickable(run.fragment<TariffSelectionFragment>(main)!!.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "TariffItem1of1" }?.let { click(it) } == true }
        // The account's saved card among the methods opens its receipt.
        step(main, "methods") { run.fragment<PaymentMethodsFragment>(main)?.view?.let { clickable(it).isNotEmpty() } == true }
        step(main, "saved card") { clickable(run.fragment<PaymentMethodsFragment>(main)!!.requireView()).firstOrNull { n -> texts(n).any { "1111" in it } }?.let { click(it) } == true }
        step(main, "receipt") { run.fragment<SubmitPaymentFragment>(main)?.view != null && composeTexts(main).contains(main.getString(R.string.tariff_purchase_btn)) }
        return main
    }

    /** The receipt's pay button: creates the order and reads its status. */
    private fun pay(main: MainActivity) = step(main, "pay") { clickText(main, main.getString(R.string.tariff_purchase_btn)) }

    /** Runs the app until [done]; says where it stopped when it does not come. */
    private fun step(main: MainActivity, what: String, done: () -> Boolean) {
        // Each check lets the main looper's clock run a frame, so Compose lays out what it composed.
        val ok = run.runUntil(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }
        if (!ok) { dump(main, "FAILED $what"); run.shot(main, "CardPurchaseTest") }
        assertTrue(what, ok)
        run.runUntil(1) { false }
    }

    private fun dump(main: MainActivity, what: String) {
        System.err.println("DBG $what: fragments=${run.fragments(main).map { it.javaClass.simpleName }} " +
            "texts=${run.texts(main.window.decorView)} compose=${composeTexts(main)} clickable=${composeNodes(main).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { texts(it) + it.config.getOrNull(SemanticsProperties.TestTag).orEmpty() }}")
    }

    /** The Compose roots under the window, each as the platform's test root that holds its semantics. */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes of the activity's window and of the dialogs its fragments show. */
    private fun composeNodes(main: MainActivity): List<SemanticsNode> =
        (listOf(main.window.decorView) + run.fragments(main).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView })
            .flatMap { nodesUnder(it) }

    private fun composeTexts(main: MainActivity): List<String> =
        composeNodes(main).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodesUnder(view: View): List<SemanticsNode> =
        composeRoots(view).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** The clickable Compose nodes under [view], in drawing order. */
    private fun clickable(view: View): List<SemanticsNode> =
        nodesUnder(view).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode): Boolean = node.config[SemanticsActions.OnClick].action?.invoke() ?: false

    /** The click the Compose node showing [text] (merged with its clickable parent) makes. */
    private fun clickText(main: MainActivity, text: String): Boolean {
        val node = composeNodes(main).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }
}
