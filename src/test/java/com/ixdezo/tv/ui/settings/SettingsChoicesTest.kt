package com.ixdezo.tv.ui.settings

import android.app.Activity
import android.view.View
import androidx.leanback.widget.ImageCardView
import animationsetting.AnimationDisabled
import animationsetting.AnimationEnabled
import app.settings.chooser.ChooserDialogFragment
import app.settings.chooser.Content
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
import preferences.PreferenceItem
import toggle.DisabledToggle
import toggle.EnabledToggle

/**
 * Auto play trailer and Animation (J11): each card opens its chooser; Off chosen there is kept, and the cards show
 * it when the settings screen opens again in the next start of the app.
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
        choose<AutoPlayTrailerChooseDialog>(main, "Auto play trailer", DisabledToggle)
        choose<AnimationSettingChooseDialog>(main, "Animation", AnimationDisabled)
        // The choosers save off the main thread: the next start reads the stores once both choices are in them.
        val trailer = app!!.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
        val animation = app!!.animationSettingPreferencesProvider.get() as AnimationSettingPreferencesImpl
        assertTrue(run.runUntil(60) {
            runBlocking { trailer.getCurrentValue() is DisabledToggle && animation.handle() is AnimationDisabled }
        })
        // The settings screen again, in the next start of the app: both cards read Off.
        val again = run.startHome()
        openSettings(again)
        assertEquals("Off", cardValue(again, "Auto play trailer"))
        assertEquals("Off", cardValue(again, "Animation"))
        run.shot(again, "SettingsChoicesTest")
    }

    /** Clicks the card named [title], picks [variant] in the chooser it opens, and waits for the chooser to close. */
    private inline fun <reified T : ChooserDialogFragment> choose(main: Activity, title: String, variant: PreferenceItem) {
        card(main, title).performClick()
        assertTrue(run.runUntil(10) { run.fragment<T>(main)?.view != null })
        val chooser = run.fragment<T>(main)!!.chooserViewModel()
        assertTrue(run.runUntil(5) { chooser.state.value is Content })
        // The chooser's row of the variant, clicked (what its button's click calls).
        chooser.onItemSelected((chooser.state.value as Content).settingChooser.variants.first { it.preferenceItem == variant })
        assertTrue(run.runUntil(10) { run.fragment<T>(main) == null })
    }

    private fun card(activity: Activity, title: String): ImageCardView {
        var view = run.viewWithText(activity.window.decorView, title)
        while (view != null && view !is ImageCardView) view = view.parent as? View
        return view as ImageCardView
    }

    /** The value the card named [title] shows under its title, once it has read it. */
    private fun cardValue(activity: Activity, title: String): String? {
        run.runUntil(10) { card(activity, title).contentText != null }
        return card(activity, title).contentText?.toString()
    }

    /** Opens the menu's Settings entry once the menu lists it: the call its click makes, with the area the menu lists. */
    private fun openSettings(main: Activity) {
        val home = run.fragment<HomeFragment>(main)!!
        app = (home.generatedComponent() as app.di.ApplicationComponent).appComponent
        val menu = app!!.menuPreviewStateProvider.get() as app.menu.state.MenuPreviewState
        assertTrue(run.runUntil(20) { menu.readOnlyFlow.value.any { it.contentArea.areaId == "SETTINGS" } })
        home.menuNavigationController.navigateToArea("SETTINGS")
        assertTrue(run.runUntil(20) { run.fragment<SettingsFragment>(main)?.view != null })
        assertTrue(run.runUntil(20) { run.viewWithText(main.window.decorView, "Animation") != null })
    }
}
