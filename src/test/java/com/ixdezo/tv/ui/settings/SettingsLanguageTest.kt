package com.ixdezo.tv.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.leanback.widget.ImageCardView
import app.splash.ConnectionProblem
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.home.HomeFragment
import com.ixdezo.tv.ui.settings.language.LanguageFragment
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import com.ixdezo.tv.ui.splashscreen.SplashFragment
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings (J11) from the home's menu: the Language card opens the language list; choosing English and applying it
 * restarts the app, which then shows its texts in English and names that locale to the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SettingsLanguageTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun englishSwitchesTheTexts() {
        val main = run.startHome()
        openSettings(main)
        assertTrue(run.runUntil(60) { run.viewWithText(main.window.decorView, "Мова") != null })
        assertEquals("uk_UA", run.server.locale("anonymous"))
        card(main, "Мова").performClick()
        assertTrue(run.runUntil(10) { run.fragment<LanguageFragment>(main)?.view?.let { run.viewWithText(it, "English") } != null })
        val languages = run.fragment<LanguageFragment>(main)!!.requireView()
        // Applying the language that is already shown changes nothing: the button stays off.
        run.viewWithText(languages, "Українська")!!.performClick()
        run.runUntil(1) { false }
        assertTrue(!run.viewWithText(languages, "Застосувати")!!.isEnabled)
        run.viewWithText(languages, "English")!!.performClick()
        assertTrue(run.runUntil(5) { run.viewWithText(languages, "Застосувати")!!.isEnabled })
        // The app restarts itself (the tests' host keeps its process); the restart is read from the intent.
        run.viewWithText(languages, "Застосувати")!!.performClick()
        var restart: android.content.Intent? = null
        run.runUntil(10) { restart = shadowOf(main).nextStartedActivity; restart != null }
        assertEquals(RestartReason.LANGUAGE_CHANGED.name, restart?.getStringExtra("Restart.Reason"))
        val again = run.startHome(restart!!)
        openSettings(again)
        assertTrue(run.runUntil(60) { run.viewWithText(again.window.decorView, "Language") != null })
        assertEquals("en_US", run.server.locale("anonymous"))
        run.shot(again, "SettingsLanguageTest")
    }

    private fun card(activity: Activity, title: String): View {
        var view = run.viewWithText(activity.window.decorView, title)
        while (view != null && view !is ImageCardView) view = view.parent as? View
        return view!!
    }

    /** Opens the menu's Settings entry once the menu lists it: the call its click makes, with the area the menu lists. */
    private fun openSettings(main: android.app.Activity) {
        val home = run.fragment<HomeFragment>(main)!!
        val menu = (home.generatedComponent() as app.di.ApplicationComponent).appComponent.menuPreviewStateProvider.get() as app.menu.state.MenuPreviewState
        assertTrue(run.runUntil(20) { menu.readOnlyFlow.value.any { it.contentArea.areaId == "SETTINGS" } })
        home.menuNavigationController.navigateToArea("SETTINGS")
        assertTrue(run.runUntil(20) { run.fragment<SettingsFragment>(main)?.view != null })
    }
}
