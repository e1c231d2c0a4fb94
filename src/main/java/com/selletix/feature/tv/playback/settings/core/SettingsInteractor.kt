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
}
