package com.ixdezo.tv.ui.settings

import android.app.Activity
import android.view.View
import androidx.leanback.widget.ImageCardView
import animationsetting.AnimationDisabled
import animationsetting.AnimationEnabled
import app.settings.chooser.ChooserDialogFragment
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.main.home.HomeFragment
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingChooseDialog
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerChooseDialog
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import toggle.DisabledToggle
import toggle.EnabledToggle

/**
 * Auto play trailer and Animation: from the side menu's Settings, each card (DPAD, OK) opens its chooser; Off
 * chosen there (DPAD, OK) is kept, and the cards show it at once and when the settings screen opens again in the next
 * start of the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SettingsChoicesTest {
    private val run = AppRun()
    private var app: app.di.AppComponent? = null

    @After
    fun tearDown() {
        // Both choices live in DataStores the process keeps: the next test starts with them on again.
        app?.let {
            runBlocking {
                (it.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences).handleWith(EnabledToggle)
                (it.animationSettingPreferencesProvider.get() as AnimationSettingPreferencesImpl).handleWith(AnimationEnabled)
            }
        }
        run.stop()
    }

    @Test
    fun offIsKeptAndShown() {
        val main = run.startHome()
        openSettings(main)
        assertEquals("On", cardValue(main, "Auto play trailer"))
        assertEquals("On", cardValue(main, "Animation"))
        choose<AutoPlayTrailerChooseDialog>(main, "Auto play trailer")
        // The card shows the choice as soon as its store keeps it.
        assertTrue(run.runUntil(60) { card(main, "Auto play trailer").contentText == "Off" })
        choose<AnimationSettingChooseDialog>(main, "Animation")
        assertTrue(run.runUntil(60) { card(main, "Animation").contentText == "Off" })
        // The choosers save off the main thread: the next start reads the stores once both choices are in them.
        val trailer = app!!.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
        val animation = app!!.animationSettingPreferencesProvider.get() as AnimationSettingPreferencesImpl
        assertTrue(run.runUntil(60) {
            runBlocking { trailer.getCurrentValue() is DisabledToggle && animation.handle() is AnimationDisabled }
        })
        // The user leaves the app; in its next start, the side menu's Settings again: both cards read Off.
        SettingsSteps.leave(main)
        val again = run.startHome()
        SettingsSteps.openSettings(run, again)
        assertEquals("Off", cardValue(again, "Auto play trailer"))
        assertEquals("Off", cardValue(again, "Animation"))
        run.shot(again, "SettingsChoicesTest")
    }

    /** The card named [title] (DPAD, OK) opens its chooser; Off there (DPAD, OK) closes it. */
    private inline fun <reified T : ChooserDialogFragment> choose(main: Activity, title: String) {
        SettingsSteps.openCard(run, title)
        assertTrue(run.runUntil(60) { run.fragment<T>(main)?.dialog?.isShowing == true && SettingsSteps.composeTexts(run).contains("Off") })
        SettingsSteps.choose(run, "Off")
        assertTrue(run.runUntil(60) { run.fragment<T>(main) == null })
    }

    private fun card(activity: Activity, title: String): ImageCardView {
        var view = run.viewWithText(activity.window.decorView, title)
        while (view != null && view !is ImageCardView) view = view.parent as? View
        return view as ImageCardView
    }

    /** The value the card named [title] shows under its title, once it has read it. */
    private fun cardValue(activity: Activity, title: String): String? {
        run.runUntil(60) { card(activity, title).contentText != null }
        return card(activity, title).contentText?.toString()
    }

    /** The side menu's Settings entry (DPAD, OK); the component whose stores the test resets when it ends. */
    private fun openSettings(main: Activity) {
        app = (run.fragment<HomeFragment>(main)!!.generatedComponent() as app.di.ApplicationComponent).appComponent
        SettingsSteps.openSettings(run, main)
    }
}
