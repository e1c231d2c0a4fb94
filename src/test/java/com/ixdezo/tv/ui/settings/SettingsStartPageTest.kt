package com.ixdezo.tv.ui.settings

import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.main.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import startpage.StartPageDialog
import com.ixdezo.tv.ui.main.MainActivity
import startpage.StartPageLandingPage
import datastore.RequestQueue
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The start page: from the side menu's Settings, the Start page card (DPAD, OK) opens its chooser
 * (StartPageDialog); the live channels chosen there (DPAD, OK) are kept and make the next start of the app open the home
 * on its live channels page.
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
        SettingsSteps.openSettings(run, main)
        SettingsSteps.openCard(run, "Start page")
        assertTrue(run.runUntil(60) { run.fragment<StartPageDialog>(main)?.dialog?.isShowing == true && SettingsSteps.composeTexts(run).contains("Live channels") })
        // The chooser's live channels, by DPAD and OK: the choice is kept and the chooser closes.
        SettingsSteps.choose(run, "Live channels")
        assertTrue(run.runUntil(60) { run.fragment<StartPageDialog>(main) == null })
        // The next start, from the launcher: the splash opens the home on the live channels page.
        val next = run.followSplash()
        assertEquals("START_PAGE_LIVE", next?.data?.host)
        val again = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(run.runUntil(60) { run.fragment<HomeFragment>(again)?.view != null })
        run.shot(again, "SettingsStartPageTest")
    }
}
