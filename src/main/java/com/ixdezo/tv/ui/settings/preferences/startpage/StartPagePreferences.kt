/*
 * Stores the start-page choice. Reading takes the string saved under the start-page key and
 * converts it to a StartPageValue. Saving reports the choice as an analytics user property and
 * then writes its id. getStartPage and load just call getCurrentValue, so all three return the
 * same stored value.
 */
package com.ixdezo.tv.ui.settings.preferences.startpage

import app.analytics2.AnalyticsManager
import converter.PreferenceConverter
import datastore.RequestQueue
import app.net.callbacks.RequestHandler
import resources.ResourceProvider
import startpage.StartPageLandingPage
import startpage.StartPageLiveChannels
import startpage.StartPageValue

class StartPagePreferences(
    private val preferencesDataStore: RequestQueue,
    private val analyticsManager: AnalyticsManager,
    resourcesProvider: ResourceProvider
) : RequestHandler<StartPageValue> {

    private val key = RequestQueue.startPageKey
    internal val converter = PreferenceConverter(20)

    override suspend fun getCurrentValue(): StartPageValue {
        // When nothing is stored, "main" goes to the converter, so what a fresh install gets
        // depends on how the converter parses that string.
        return preferencesDataStore.getValue(key, "main").let { value ->
            converter.fromString(value)
        }
    }

    /** The saved start page (the names the splash screen calls it by). */
    suspend fun getStartPage(): StartPageValue = getCurrentValue()

    suspend fun load(): StartPageValue = getCurrentValue()

    override suspend fun handleWith(value: StartPageValue) {
        // This when has no else branch, so it compiles only while these two cases cover every
        // StartPageValue, and any new case needs an analytics name here.
        val eventObject = when (value) {
            StartPageLandingPage -> "M_LANDING_PAGE"
            StartPageLiveChannels -> "LIVE_CHANNELS"
        }
        mapOf("start_page" to eventObject).let {
            analyticsManager.analyticsPropertiesManager.setUserProperties(it)
        }
        // The id is written after the user property is set, so if that call throws, the choice is
        // not saved.
        preferencesDataStore.setValue(key, value.id)
    }

}
