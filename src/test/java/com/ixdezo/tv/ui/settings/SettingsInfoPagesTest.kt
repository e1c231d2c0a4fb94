package com.ixdezo.tv.ui.settings

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.leanback.widget.ImageCardView
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.main.home.HomeFragment
import com.ixdezo.tv.ui.settings.info.WebActivity
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The info pages (J11): the terms of service and the about cards open WebActivity, which shows the page that the
 * stand-in's registry names under PAGES for the shown language.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SettingsInfoPagesTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun cardsOpenTheRegistryPages() {
        val main = run.startHome()
        openSettings(main)
        val terms = openPage(main, "General terms of service", WebActivityType.TERMS_OF_SERVICE)
        assertTrue(shownPage(terms).contains("<h1>Terms</h1><p>The stand-in's terms of service page.</p>"))
        terms.finish()
        val about = openPage(main, "General about", WebActivityType.ABOUT)
        assertTrue(shownPage(about).contains("<h1>About</h1><p>The stand-in's page about the service.</p>"))
        run.shot(about, "SettingsInfoPagesTest")
    }

    /** Clicks the card named [title]: the activity it starts is WebActivity for [type], created from that intent. */
    private fun openPage(main: Activity, title: String, type: WebActivityType): Activity {
        assertTrue(run.runUntil(10) { run.viewWithText(main.window.decorView, title) != null })
        var card = run.viewWithText(main.window.decorView, title)
        while (card != null && card !is ImageCardView) card = card.parent as? View
        card!!.performClick()
        run.runUntil(1) { false }
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals(WebActivity::class.java.name, intent?.component?.className)
        assertEquals(type, intent!!.getSerializableExtra("type"))
        return run.follow(main)
    }

    /** The HTML the page's web view was given. */
    private fun shownPage(page: Activity): String =
        shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data

    /** Opens the menu's Settings entry once the menu lists it: the call its click makes, with the area the menu lists. */
    private fun openSettings(main: Activity) {
        val home = run.fragment<HomeFragment>(main)!!
        val menu = (home.generatedComponent() as app.di.ApplicationComponent).appComponent.menuPreviewStateProvider.get() as app.menu.state.MenuPreviewState
        assertTrue(run.runUntil(20) { menu.readOnlyFlow.value.any { it.contentArea.areaId == "SETTINGS" } })
        home.menuNavigationController.navigateToArea("SETTINGS")
        assertTrue(run.runUntil(20) { run.fragment<SettingsFragment>(main)?.view != null })
    }
}
