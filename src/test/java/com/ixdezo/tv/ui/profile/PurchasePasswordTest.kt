package com.ixdezo.tv.ui.profile

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
        LoginSteps.clickProfileItem(run, main, main.getString(R.string.settings_subscription))
        step(main, "package list") { run.fragment<PackageListFragment>(main)?.view != null && composeTexts(main).contains(main.getString(R.string.subscription_list_tab_available)) }
        step(main, "available tab") { clickText(main, main.getString(R.string.subscription_list_tab_available)) }
        step(main, "Premium card") { composeTexts(main).contains("Premium") }
        // Premium's details button opens its details, whose offer row holds the subscribe item.
        step(main, "details") { clickText(main, main.getString(R.string.subscription_list_package_details_button)) }
        step(main, "subscribe") {
            run.fragment<SubscriptionDetailsFragment>(main)?.view?.let { run.viewWithText(it, "Connect") }?.performClick() == true
        }
        // The account asks for its password before the purchase.
        step(main, "password screen") { run.fragment<PurchasePasswordFragment>(main)?.view != null && typeInto(main, "wrong") }
        step(main, "enter wrong") { pressEnter(main) }
        step(main, "refused") { composeTexts(main).contains(main.getString(R.string.auth_incorrect_password)) }
        run.shot(main, "PurchasePasswordTestWrong")
        // The account's password is accepted: the password screen closes and the purchase flow goes on to the tariffs.
        step(main, "type password") { typeInto(main, "buy-secret") }
        step(main, "enter password") { pressEnter(main) }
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

    /** Types [text] into the screen's text field, as the keyboard's input does. */
    private fun typeInto(main: MainActivity, text: String): Boolean {
        val field = composeNodes(main).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: return false
        return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
    }

    /**
     * Moves focus to the password screen's next button and presses OK (DPAD centre) on the dialog's window. The remote's
     * key first takes the window out of touch mode, as a TV's key does (Compose buttons take focus only outside it).
     */
    private fun pressEnter(main: MainActivity): Boolean {
        val dialog = run.fragment<PurchasePasswordFragment>(main)?.dialog?.window?.decorView ?: return false
        val button = composeNodes(main).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == main.getString(R.string.purchase_password_btn_enter) } &&
                n.config.getOrNull(SemanticsActions.RequestFocus) != null
        } ?: return false
        dialog.findFocus()?.requestFocusFromTouch()
        button.config[SemanticsActions.RequestFocus].action?.invoke()
        run.runUntil(1) { false }
        if (composeNodes(main).none { it.id == button.id && it.config.getOrNull(SemanticsProperties.Focused) == true }) return false
        dialog.dispatchKeyEvent(dpad(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        dialog.dispatchKeyEvent(dpad(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        return true
    }

    /** A key of the remote's DPAD. */
    private fun dpad(action: Int, code: Int) = KeyEvent(0L, 0L, action, code, 0, 0, 1, 0, 0, InputDevice.SOURCE_DPAD)

    /** The click the Compose node showing [text] (merged with its clickable parent) makes. */
    private fun clickText(main: MainActivity, text: String): Boolean {
        val node = composeNodes(main).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }
}
