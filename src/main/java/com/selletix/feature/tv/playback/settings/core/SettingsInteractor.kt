package com.selletix.feature.tv.playback.settings.core

import app.playback.settings.SettingsVariants
import cl.PlayerSettings
import kotlinx.coroutines.flow.Flow
import playersettings.SettingsInput

interface SettingsInteractor {

    suspend fun loadVariants(input: SettingsInput): SettingsVariants

    suspend fun setSetting(keyId: String, value: String)

    suspend fun saveSettings()

    suspend fun release()

    /** The stored settings, emitted again each time one of them changes. */
    fun observeSettings(): Flow<PlayerSettings>

    /** The variants last offered (the settings dialog's types come from them). */
    val settingsState: SettingsSources.State

    /** The playing stream's input, which the settings dialog hands in as it opens. */
    val tracksRepository: SettingsSources.Tracks

    /** The stored choices. */
    val selectionRepository: SettingsSources.Selection

    /** The setting types the variants offer, by key, each with its values. */
    fun getTypes(variants: SettingsVariants?): Map<String, List<Any>>

    suspend fun mapVariants(input: SettingsInput): SettingsVariants

    /** Applies the value with the given id of a type and stores it. */
    suspend fun selectSetting(keyId: String, value: String)
}
