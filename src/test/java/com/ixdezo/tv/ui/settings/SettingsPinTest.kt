package com.ixdezo.tv.ui.settings

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.os.BundleCompat
import app.di.ApplicationComponent
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.main.home.HomeFragment
import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment
import com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel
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
        val home = run.fragment<HomeFragment>(main)!!
        val component = (home.generatedComponent() as ApplicationComponent).appComponent
        // The adult area, PIN-protected, asks for the PIN (once the home's menu is loaded).
        val menu = component.menuPreviewStateProvider.get() as app.menu.state.MenuPreviewState
        assertTrue(run.runUntil(20) { menu.readOnlyFlow.value.isNotEmpty() })
        home.menuNavigationController.navigateToArea("ADULT")
        assertTrue(run.runUntil(20) { run.fragment<AskPinCodeFragment>(main)?.view != null })
        val pin = run.fragment<AskPinCodeFragment>(main)!!
        pin.enteredText = "1111"
        pin.getOnNextAction().invoke()
        // The server refuses it (code 302) and the screen shows the app's invalid-PIN message, staying open.
        val model = pin.createViewModel() as AskPinCodeViewModel
        val invalid = main.getString(R.string.pin_code_invalid_error)
        assertTrue(run.runUntil(10) { model.errorMessage.value == invalid })
        assertTrue(pin.isAdded)
        model.errorMessage.value = null
        pin.enteredText = "0000"
        pin.getOnNextAction().invoke()
        assertTrue(run.runUntil(60) { run.fragment<AskPinCodeFragment>(main) == null && area(main) == "ADULT" })
        assertTrue(run.runUntil(60) { run.texts(main.window.decorView).contains("New movies") })
        run.shot(main, "SettingsPinTest")
    }

    private fun area(main: android.app.Activity) = run.fragment<HomeGridFragment>(main)?.arguments
        ?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId
}
