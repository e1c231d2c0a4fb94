package com.ixdezo.tv.ui.settings

import android.view.KeyEvent
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsChooseDialog
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The age 21+ setting: signed in as `test`, by keys the profile screen's Age 21+ item opens Age21SettingsChooseDialog;
 * OK on its focused first option, "21+", confirms the age at the server (the stand-in keeps 21 on the admin profile), the app's profile keeps
 * it and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class AgeSettingTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun confirmsTheAge21() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.settings_age_21))
        // The chooser takes focus on its first option, "21+" (its window opens in the host's touch mode: from the first
        // DPAD key); OK chooses it.
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "the chooser's first option", 2) {
            run.fragment<Age21SettingsChooseDialog>(main)?.view?.hasFocus() == true
        }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(run.runUntil(20) { run.fragment<Age21SettingsChooseDialog>(main) == null })
        assertEquals("21", run.server.verifiedAge("test", "p-1"))
        assertEquals("21", LoginSteps.profiles(main).active.verifiedAge)
        run.shot(main, "AgeSettingTest")
    }
}
