package com.ixdezo.tv.ui.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.MainActivity
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.oneplusone.ui.tv.qr.code.ui.BaseQrCodeComposeDialogFragment
import java.time.Duration

/**
 * Buying a package from the balance, from the home: signed in as `test` (balance 10.00), the profile's Subscription
 * item opens the purchase flow; the Kids package is paid from the balance (UPA), so its button orders it at once. Its
 * price (49.00) is above the balance, the stand-in refuses the order with code 112, and the app shows its
 * not-enough-money screen with the top-up's QR code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class BalancePurchaseTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun tooSmallBalanceOffersTopUp() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        LoginSteps.clickProfileItem(run, main, main.getString(R.string.settings_subscription))
        step(main, "package list") { run.fragment<PackageListFragment>(main)?.view != null && composeTexts(main).contains(main.getString(R.string.subscription_list_tab_available)) }
        step(main, "available tab") { clickText(main, main.getString(R.string.subscription_list_tab_available)) }
        step(main, "Kids card") { composeTexts(main).contains("Kids") }
        // The balance package's button opens its balance payment (SubmitUpaPaymentFragment), which orders it from
        // the balance at once.
        step(main, "pay from balance") { clickText(main, "Pay from balance") }
        // Refused for too little money: the not-enough-money screen offers the top-up by its QR code.
        step(main, "not enough money") {
            run.fragment<BaseQrCodeComposeDialogFragment>(main)?.view != null &&
                composeTexts(main).contains(main.getString(R.string.top_up_account_screen_title)) &&
                composeTexts(main).any { main.getString(R.string.not_enough_money_screen_description) in it }
        }
        run.shot(main, "BalancePurchaseTest")
    }

    /** Runs the app until [done]; says where it stopped when it does not come. */
    private fun step(main: MainActivity, what: String, done: () -> Boolean) {
        val ok = run.runUntil(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }
        if (!ok) {
            System.err.println("DBG FAILED $what: fragments=${run.fragments(main).map { it.javaClass.simpleName }} compose=${composeTexts(main)}")
            run.shot(main, "BalancePurchaseTest")
        }
        assertTrue(what, ok)
        run.runUntil(1) { false }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes of the activity's window and of the dialogs its fragments show. */
    private fun composeNodes(main: MainActivity): List<SemanticsNode> =
        (listOf(main.window.decorView) + run.fragments(main).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView })
            .flatMap { v -> composeRoots(v).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) } }

    private fun composeTexts(main: MainActivity): List<String> =
        composeNodes(main).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The click the Compose node showing [text] (merged with its clickable parent) makes. */
    private fun clickText(main: MainActivity, text: String): Boolean {
        val node = composeNodes(main).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }
}
