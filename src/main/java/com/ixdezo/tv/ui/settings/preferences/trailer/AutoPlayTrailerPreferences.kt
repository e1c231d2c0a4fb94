/*
 * Keeps the trailer autoplay toggle in the preference store. Reads fall back to the API-level
 * default id and are parsed into a ToggleState. A write updates the in-memory value first, then
 * reports the choice to analytics, then persists the toggle's id.
 */
package com.ixdezo.tv.ui.settings.preferences.trailer

import analytics2.AnalyticsLogger
import app.vast.model.VastPairData
import android.os.Build
import com.ixdezo.tv.base.datastore.BasePreferenceDataStore
import converter.ValueConverter
import ui.datastore.PreferenceKeys as PreferenceKey
import com.ixdezo.tv.base.datastore.BasePreferenceDataStore as PreferenceStore
import resources.ResourceProvider
import app.net.callbacks.RequestHandler as SettingPreference
import toggle.DisabledToggle
import toggle.EnabledToggle
import toggle.ToggleState

class AutoPlayTrailerPreferences(
    private val dataStore: PreferenceStore,
    private val analytics: AnalyticsLogger,
    resourceProvider: ResourceProvider
) : SettingPreference<ToggleState> {

    // Trailer autoplay is off by default below API 26
    private val defaultValue: ToggleState =
        if (Build.VERSION.SDK_INT < 26) DisabledToggle else EnabledToggle
    /**
     * Starts as EnabledToggle even below API 26, so it matches the stored or default value only
     * after initLastSavedValue or handleWith has run.
     */
    var currentValue: ToggleState = EnabledToggle
    private val key = PreferenceKey.AUTO_PLAY_TRAILER
    internal val converter = ValueConverter(28)

    override suspend fun getCurrentValue(): ToggleState {
        val value = dataStore.getPreference(key, defaultValue.id)
        return converter.parseToggleState(value)
    }

    override suspend fun handleWith(value: ToggleState) {
        currentValue = value
        val isOn = value is EnabledToggle
        // The on/off flag is sent as the string "true" or "false", once as an event parameter and
        // once as a user property.
        analytics.sendEvent(VastPairData("Switch_Trailer_Autoplay", Pair("isOn", isOn.toString())))
        analytics.analyticsPropertiesManager.setUserProperties(
            mapOf(Pair("playTrailersAuto", isOn.toString()))
        )
        // Saved last, so if the save throws, currentValue and analytics already hold the new value
        // while the store keeps the old one.
        dataStore.save(key, value.id)
    }

    suspend fun initLastSavedValue() {
        val value = dataStore.getPreference(key, defaultValue.id)
        currentValue = converter.parseToggleState(value)
    }
}
