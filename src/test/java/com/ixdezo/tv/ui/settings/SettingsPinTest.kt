package com.ixdezo.tv.ui.settings

import android.content.Context
import android.net.ConnectivityManager
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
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
 * The parental PIN (J11) for the account signed in from the home (`test`): its PIN-protected area asks for the PIN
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
        assertTrue(run.runUntil(60) { run.fragment<AskPinCodeFragment>(main)?.view != null })
        val pin = run.fragment<AskPinCodeFragment>(main)!!
        // Its field has focus once it has opened. A wrong PIN: the server refuses it (code 302) and the screen shows the
        // app's invalid-PIN message, staying open.
        assertTrue("the PIN field focused", run.runUntil(60) { pinFieldFocused() })
        enterPin(main, "1111")
        val invalid = main.getString(R.string.pin_code_invalid_error)
        assertTrue(run.runUntil(60) { SettingsSteps.composeTexts(run).contains(invalid) })
        assertTrue(pin.isAdded)
        // The field keeps the wrong PIN: four deletes clear it.
        repeat(4) { run.press(KeyEvent.KEYCODE_DEL) }
        enterPin(main, "0000")
        assertTrue(run.runUntil(60) { run.fragment<AskPinCodeFragment>(main) == null && area(main) == "ADULT" })
        assertTrue(run.runUntil(60) { run.texts(main.window.decorView).contains("New movies") })
        run.shot(main, "SettingsPinTest")
    }

    private fun pinFieldFocused() = SettingsSteps.composeFocused(run)?.config?.getOrNull(SemanticsActions.SetText) != null

    /**
     * The focused PIN field: [code] typed as keys, then the screen's Next action. DPAD down from the field does not reach
     * the Next button (the field keeps the key as a cursor move) and Enter in it submits nothing, so the action is called.
     */
    private fun enterPin(main: android.app.Activity, code: String) {
        assertTrue("the PIN field focused", pinFieldFocused())
        run.type(code)
        run.fragment<AskPinCodeFragment>(main)!!.getOnNextAction().invoke()
    }

    private fun area(main: android.app.Activity) = run.fragment<HomeGridFragment>(main)?.arguments
        ?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId
}
