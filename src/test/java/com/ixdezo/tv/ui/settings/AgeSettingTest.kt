package com.ixdezo.tv.ui.settings

import app.settings.age.AgeVerifiedState
import app.settings.chooser.Content
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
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
 * The age 21+ setting: signed in as `test`, the profile screen's Age 21+ item opens Age21SettingsChooseDialog;
 * choosing "21+" confirms the age at the server (the stand-in keeps 21 on the admin profile), the app's profile keeps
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
        LoginSteps.clickProfileItem(run, main, main.getString(R.string.settings_age_21))
        assertTrue(run.runUntil(20) { run.fragment<Age21SettingsChooseDialog>(main)?.view != null })
        val chooser = run.fragment<Age21SettingsChooseDialog>(main)!!.chooserViewModel()
        assertTrue(run.runUntil(10) { chooser.state.value is Content })
        // The "21+" option, as the chooser's item click hands it to the view model.
        val verified = (chooser.state.value as Content).settingChooser.variants.first { it.preferenceItem == AgeVerifiedState.INSTANCE }
        chooser.onItemSelected(verified)
        assertTrue(run.runUntil(20) { run.fragment<Age21SettingsChooseDialog>(main) == null })
        assertEquals("21", run.server.verifiedAge("test", "p-1"))
        assertEquals("21", LoginSteps.profiles(main).active.verifiedAge)
        run.shot(main, "AgeSettingTest")
    }
}
