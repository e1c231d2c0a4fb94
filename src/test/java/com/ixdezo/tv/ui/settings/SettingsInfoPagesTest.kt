package com.ixdezo.tv.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import androidx.leanback.widget.ImageCardView
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.settings.info.WebActivity
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The info pages: from the side menu's Settings, the terms of service and the about cards (DPAD, OK) open
 * WebActivity, which shows the page that the stand-in's registry names under PAGES for the shown language; Back closes it.
 * The Version card shows the app's version.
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
        SettingsSteps.openSettings(run, main)
        // The Version card (DPAD) shows the app's version.
        SettingsSteps.focusCard(run, "Version")
        assertEquals("Mobile version 1.30.0(200)", (run.focused() as ImageCardView).contentText)
        val terms = openPage(main, "General terms of service", WebActivityType.TERMS_OF_SERVICE)
        assertTrue(shownPage(terms.get()).contains("<h1>Terms</h1><p>The stand-in's terms of service page.</p>"))
        // Back closes the page (Android then destroys the finished activity) and the settings screen shows again.
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue(terms.get().isFinishing)
        terms.pause().stop().destroy()
        val about = openPage(main, main.getString(R.string.settings_general_about), WebActivityType.ABOUT).get()
        assertTrue(shownPage(about).contains("<h1>About</h1><p>The stand-in's page about the service.</p>"))
        run.shot(about, "SettingsInfoPagesTest")
    }

    /** The card named [title] (DPAD, OK): the activity it starts is WebActivity for [type], created from that intent. */
    private fun openPage(main: Activity, title: String, type: WebActivityType): ActivityController<Activity> {
        SettingsSteps.openCard(run, title)
        var intent: Intent? = null
        assertTrue(run.runUntil(60) { intent = shadowOf(main).nextStartedActivity; intent != null })
        assertEquals(WebActivity::class.java.name, intent?.component?.className)
        assertEquals(type, intent!!.getSerializableExtra("type"))
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
    }

    /** The HTML the page's web view was given. */
    private fun shownPage(page: Activity): String =
        shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
}
