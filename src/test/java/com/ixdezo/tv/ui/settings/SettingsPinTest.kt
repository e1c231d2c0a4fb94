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
 * The parental PIN (J11) for the account signed in from the home (`test`): the side menu's PIN-protected area (Adult)
 * asks for the PIN (AskPinCodeFragment, its field focused); 1111 typed and Next show the app's error for the server's
 * code 302 and keep the area closed, 0000 opens it.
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
        // The side menu's Adult entry: the area is PIN-protected and asks for the PIN, its field focused.
        SettingsSteps.openMenuEntry(run, main, "Adult", fromGrid = true)
        assertTrue(run.runUntil(60) { run.fragment<AskPinCodeFragment>(main)?.dialog?.isShowing == true && SettingsSteps.composeFocused(run)?.config?.contains(SemanticsProperties.EditableText) == true })
        val next = main.getString(R.string.enter_pin_code_button_next)
        SettingsSteps.typeInField(run, "1111")
        assertTrue(SettingsSteps.requestFocusOn(run, next))
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The server refuses it (code 302): the screen shows the app's invalid-PIN message and stays open.
        val invalid = main.getString(R.string.pin_code_invalid_error)
        assertTrue(run.runUntil(60) { SettingsSteps.composeTexts(run).contains(invalid) })
        assertTrue(run.fragment<AskPinCodeFragment>(main)!!.isAdded)
        // Up to the field, the digits erased, the right PIN, Next.
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(run.runUntil(60) { SettingsSteps.composeFocused(run)?.config?.contains(SemanticsProperties.EditableText) == true })
        for (left in 3 downTo 0) SettingsSteps.keyInField(run, KeyEvent.KEYCODE_DEL, left)
        SettingsSteps.typeInField(run, "0000")
        assertTrue(SettingsSteps.requestFocusOn(run, next))
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(run.runUntil(60) { run.fragment<AskPinCodeFragment>(main) == null && area(main) == "ADULT" })
        assertTrue(run.runUntil(60) { run.texts(main.window.decorView).contains("New movies") })
        run.shot(main, "SettingsPinTest")
    }

    private fun area(main: android.app.Activity) = run.fragment<HomeGridFragment>(main)?.arguments
        ?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId
}
