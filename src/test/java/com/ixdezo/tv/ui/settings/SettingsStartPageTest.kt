package com.ixdezo.tv.ui.settings

import android.content.Intent
import android.view.View
import app.splash.ConnectionProblem
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.main.home.HomeFragment
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import com.ixdezo.tv.ui.splashscreen.SplashFragment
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
import startpage.StartPageDialog
import app.settings.chooser.Content
import com.ixdezo.tv.ui.main.MainActivity
import startpage.StartPageLiveChannels
import startpage.StartPageLandingPage
import datastore.RequestQueue
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The start page (J11): the Start page card opens its chooser (StartPageDialog); the live channels kept there make
 * the next start of the app open the home on its live channels page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SettingsStartPageTest {
    private val run = AppRun()

    @After
    fun tearDown() {
        // The start page's store (a DataStore the process keeps) outlives the test: the next test starts on the main page.
        runBlocking { RequestQueue(RuntimeEnvironment.getApplication()).setValue(RequestQueue.startPageKey, StartPageLandingPage.id) }
        run.stop()
    }

    @Test
    fun liveChannelsOpenTheNextStart() {
        val main = run.startHome()
        openSettings(main)
        assertTrue(run.runUntil(20) { run.viewWithText(main.window.decorView, "Start page") != null })
        var card = run.viewWithText(main.window.decorView, "Start page")
        while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
        card!!.performClick()
        assertTrue(run.runUntil(10) { run.fragment<StartPageDialog>(main)?.view != null })
        val chooser = run.fragment<StartPageDialog>(main)!!.viewModel
        assertTrue(run.runUntil(5) { chooser.state.value is Content })
        // The chooser's row of the live channels, clicked.
        val live = (chooser.state.value as Content).settingChooser.variants.first { it.preferenceItem == StartPageLiveChannels }
        chooser.onItemSelected(live)
        assertTrue(run.runUntil(10) { run.fragment<StartPageDialog>(main) == null })
        // The next start, from the launcher: the splash opens the home on the live channels page.
        val next = run.followSplash()
        assertEquals("START_PAGE_LIVE", next?.data?.host)
        val again = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(run.runUntil(20) { run.fragment<HomeFragment>(again)?.view != null })
        run.shot(again, "SettingsStartPageTest")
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
