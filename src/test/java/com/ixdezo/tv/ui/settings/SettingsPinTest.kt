package com.ixdezo.tv.ui.settings

import android.content.Context
import android.net.ConnectivityManager
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.BundleCompat
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The parental PIN for the account signed in from the home (`test`): its PIN-protected area asks for the PIN
 * (AskPinCodeFragment); a wrong PIN shows the app's error for the server's code 302 and keeps the area closed, 0000
 * opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SettingsPinTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun wrongPinThenRightPin() {
        val main = run.startHome()
        // Android tells the app's network callbacks that the network is up.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The account's log-in, from the home as the login test does it: the menu's guest entry, account and password.
        LoginSteps.logIn(run, main, "test", "secret")
        assertTrue(LoginSteps.profiles(main).active.isLoggedIn)
        // The side menu (DPAD left from the grid), DPAD down to its Adult entry, OK: the area asks for the PIN.
        SettingsSteps.openMenuEntry(run, main, "Adult", fromGrid = true)
        PurchaseSteps.expect(run, "the PIN screen") { run.fragment<AskPinCodeFragment>(main)?.view != null }
        val pin = run.fragment<AskPinCodeFragment>(main)!!
        // Its field has focus once it has opened. A wrong PIN: the server refuses it (code 302) and the screen shows the
        // app's invalid-PIN message, staying open.
        PurchaseSteps.expect(run, "the PIN field focused") { pinFieldFocused() }
        enterPin(main, "1111")
        val invalid = main.getString(R.string.pin_code_invalid_error)
        PurchaseSteps.expect(run, "the invalid-PIN message") { SettingsSteps.composeTexts(run).contains(invalid) }
        assertTrue(pin.isAdded)
        // DPAD up to the field, which keeps the wrong PIN: four deletes clear it.
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_UP, "the PIN field again", 3) { pinFieldFocused() }
        repeat(4) { run.press(KeyEvent.KEYCODE_DEL) }
        enterPin(main, "0000")
        PurchaseSteps.expect(run, "the adult area") { run.fragment<AskPinCodeFragment>(main) == null && area(main) == "ADULT" }
        PurchaseSteps.expect(run, "the adult area's rows") { run.texts(main.window.decorView).contains("New movies") }
        run.shot(main, "SettingsPinTest")
    }

    private fun pinFieldFocused() = PurchaseSteps.focusedNode(run)?.config?.contains(SemanticsProperties.EditableText) == true

    /** The focused PIN field: [code] typed as keys, DPAD down to the screen's Next button, and OK. */
    private fun enterPin(main: android.app.Activity, code: String) {
        run.type(code)
        val next = main.getString(R.string.enter_pin_code_button_next)
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "the Next button", 3) { SettingsSteps.composeFocusedText(run) == next }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    private fun area(main: android.app.Activity) = run.fragment<HomeGridFragment>(main)?.arguments
        ?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId
}
