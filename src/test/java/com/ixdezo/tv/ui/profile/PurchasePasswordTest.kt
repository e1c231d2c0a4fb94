package com.ixdezo.tv.ui.profile

import android.content.Context
import android.net.ConnectivityManager
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.profile.PurchaseSteps.expect
import com.ixdezo.tv.ui.profile.PurchaseSteps.focusedNode
import com.ixdezo.tv.ui.profile.PurchaseSteps.focusedTexts
import com.ixdezo.tv.ui.profile.PurchaseSteps.pressUntil
import com.ixdezo.tv.ui.profile.PurchaseSteps.texts
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A purchase that asks for the account's password, from the home by the remote: signed in as `buyer` (whose account
 * settings at the stand-in require the password for purchases), the profile's Subscription item opens the packages;
 * Premium's details button and their Connect offer open the purchase password screen. A wrong password is refused by
 * the stand-in and the screen shows the app's incorrect-password error; the account's password closes the screen and
 * the flow goes on to the package's tariffs.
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
        // Premium's details button opens its details, whose offer row holds the Connect item: focused (DPAD down until it
        // is), OK.
        PurchaseSteps.openPackage(run, main, "Connect", details = true)
        expect(run, "details") { run.fragment<SubscriptionDetailsFragment>(main)?.view?.let { run.viewWithText(it, "Connect") } != null }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "Connect", 4) { "Connect" in focusedTexts(run) }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The account asks for its password before the purchase, on a screen that opens on its field.
        expect(run, "password screen") { run.fragment<PurchasePasswordFragment>(main)?.view != null && fieldFocused() }
        enterPassword(main, "wrong")
        expect(run, "refused") { main.getString(R.string.auth_incorrect_password) in texts(run) }
        run.shot(main, "PurchasePasswordTestWrong")
        // The account's password is accepted: the password screen closes and the purchase flow goes on to the tariffs.
        pressUntil(run, KeyEvent.KEYCODE_DPAD_UP, "field again", 3) { fieldFocused() }
        repeat("wrong".length) { run.press(KeyEvent.KEYCODE_DEL) }
        enterPassword(main, "buy-secret")
        expect(run, "accepted") { run.fragment<PurchasePasswordFragment>(main) == null && run.fragment<TariffSelectionFragment>(main)?.view != null }
        run.shot(main, "PurchasePasswordTest")
    }

    private fun fieldFocused(): Boolean = focusedNode(run)?.config?.contains(SemanticsProperties.EditableText) == true

    /** [password] typed into the focused field, DPAD down to the screen's next button and OK. */
    private fun enterPassword(main: MainActivity, password: String) {
        run.type(password)
        val next = main.getString(R.string.purchase_password_btn_enter)
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "next button", 3) { next in focusedTexts(run) }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
