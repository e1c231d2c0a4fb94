/*
 * Checks that the splash's routing follows the saved start page. A fake analytics manager records
 * the user properties that the preferences report. The preferences are built over the Robolectric
 * application context, and the use case reads them to decide the next screen's intent. The single
 * test runs its steps in order against the same preferences, so each save changes what the later
 * resolve calls see.
 */
package com.ixdezo.tv.ui.splashscreen.useCases

import android.content.Intent
import android.net.Uri
import analytics2.AnalyticsPropertiesManager
import ads.AdControllerBase
import app.analytics2.AnalyticsManager
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import datastore.RequestQueue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider
import startpage.StartPageLandingPage
import startpage.StartPageLiveChannels

/** The splash's start-up routing by the start page chosen in the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartPageUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Collects every user-property map handed to the analytics properties manager, so the test can
     * check what saving a start page reports.
     */
    private val userProperties = mutableListOf<Map<*, *>>()
    /**
     * Only the properties manager matters here. The other logging calls do nothing, so nothing
     * else is recorded.
     */
    private val analytics = object : AnalyticsManager {
        override val analyticsPropertiesManager = AnalyticsPropertiesManager { userProperties += it }
        override fun logPopupView(analyticDialogModel: AnalyticDialogModel) = Unit
        override fun logPopupOpen(analyticDialogModel: AnalyticDialogModel, buttonName: String?) = Unit
        override fun logEvent(event: AdControllerBase) = Unit
        override fun logVodAutoplayNextMovie(assetId: String) = Unit
    }
    /**
     * This same preferences instance is given to the use case below, so what handleWith saves is
     * what resolve reads.
     */
    private val preferences = StartPagePreferences(RequestQueue(context), analytics, ResourceProvider(context))
    private val useCase = StartPageUseCase(preferences)

    @Test
    fun theSavedStartPageDecidesWhereTheAppOpens() = runBlocking {
        // Nothing saved: the main page, and the next screen's intent is left as it is.
        assertEquals(StartPageLandingPage, preferences.getStartPage())
        // resolve takes the launching intent first and the next screen's intent second. A null
        // data on the result means no start-page URI was set.
        assertNull(useCase.resolve(Intent(Intent.ACTION_MAIN), Intent()).data)

        // Saving live channels must report exactly one user property: start_page with
        // LIVE_CHANNELS. The whole-list comparison also proves nothing was reported before this
        // save.
        preferences.handleWith(StartPageLiveChannels)
        assertEquals(listOf(mapOf("start_page" to "LIVE_CHANNELS")), userProperties)
        // With live channels saved, a plain MAIN launch yields a VIEW intent whose URI host names
        // the live start page.
        val live = useCase.resolve(Intent(Intent.ACTION_MAIN), Intent())
        assertEquals(Intent.ACTION_VIEW, live.action)
        assertEquals("START_PAGE_LIVE", live.data!!.host)

        // A deep link the app was opened with wins over the saved start page.
        val link = Uri.parse("https://example.org/asset/42")
        // Live channels is still saved at this point, so this step shows the launching intent's
        // own data taking precedence.
        val opened = useCase.resolve(Intent(Intent.ACTION_VIEW, link), Intent())
        assertEquals(link, opened.data)

        // Switching back to the landing page must read back and route like the empty state, so the
        // saved value can be undone and not only set.
        preferences.handleWith(StartPageLandingPage)
        assertEquals(StartPageLandingPage, preferences.load())
        assertNull(useCase.resolve(Intent(Intent.ACTION_MAIN), Intent()).data)
    }
}
