package com.ixdezo.tv.ui.profile

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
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
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * A purchase that asks for the account's password, from the home: signed in as `buyer` (whose account settings at the
 * stand-in require the password for purchases), the profile's Subscription item opens the packages; Premium's details
 * and their subscribe offer open the purchase password screen. A wrong password is refused by the stand-in and the
 * screen shows the app's incorrect-password error; the account's password closes the screen and the flow goes on to the package's tariffs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class PurchasePasswordTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun purchaseAsksForTheAccountsPassword() {
        val main = run.startHome()
        // Android tells the app's network callbacks that the network is up (the purchase runs only when connected).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        LoginSteps.logIn(run, main, "buyer", "buy-secret")
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.settings_subscription))
        step(main, "package list") { run.fragment<PackageListFragment>(main)?.view != null && composeTexts(main).contains(main.getString(R.string.subscription_list_tab_available)) }
        step(main, "available tab") { clickText(main, main.getString(R.string.subscription_list_tab_available)) }
        step(main, "Premium card") { composeTexts(main).contains("Premium") }
        // Premium's details button opens its details, whose offer row holds the subscribe item.
        step(main, "details") { clickText(main, main.getString(R.string.subscription_list_package_details_button)) }
        step(main, "subscribe") {
            run.fragment<SubscriptionDetailsFragment>(main)?.view?.let { run.viewWithText(it, "Connect") }?.performClick() == true
        }
        // The account asks for its password before the purchase, on a screen that opens on its field.
        step(main, "password screen") { run.fragment<PurchasePasswordFragment>(main)?.view != null && fieldFocused(main) }
        enterPassword(main, "wrong")
        step(main, "refused") { composeTexts(main).contains(main.getString(R.string.auth_incorrect_password)) }
        run.shot(main, "PurchasePasswordTestWrong")
        // The account's password is accepted: the password screen closes and the purchase flow goes on to the tariffs.
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        step(main, "field again") { fieldFocused(main) }
        repeat("wrong".length) { run.press(KeyEvent.KEYCODE_DEL) }
        enterPassword(main, "buy-secret")
        step(main, "accepted") { run.fragment<PurchasePasswordFragment>(main) == null && run.fragment<TariffSelectionFragment>(main)?.view != null }
        run.shot(main, "PurchasePasswordTest")
    }

    /** Runs the app until [done]; says where it stopped when it does not come. */
    private fun step(main: MainActivity, what: String, done: () -> Boolean) {
        val ok = run.runUntil(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }
        if (!ok) {
            System.err.println("stopped at $what: fragments=${run.fragments(main).map { it.javaClass.simpleName }} " +
                "texts=${run.texts(main.window.decorView)} compose=${composeTexts(main)}")
            run.shot(main, "PurchasePasswordTest")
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

    private fun focusedNode(main: MainActivity): SemanticsNode? = composeNodes(main).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }

    private fun fieldFocused(main: MainActivity): Boolean = focusedNode(main)?.config?.contains(SemanticsProperties.EditableText) == true

    /** [password] typed into the focused field, DPAD down to the screen's next button and OK. */
    private fun enterPassword(main: MainActivity, password: String) {
        run.type(password)
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        step(main, "next button") {
            focusedNode(main)?.config?.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == main.getString(R.string.purchase_password_btn_enter) }
        }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The click the Compose node showing [text] (merged with its clickable parent) makes. */
    private fun clickText(main: MainActivity, text: String): Boolean {
        val node = composeNodes(main).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }
}
