package com.selletix.feature.tv.playback.settings.core

import app.playback.settings.SettingsVariants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playersettings.SettingsInput
import settings.PlaybackSettings

/** The flows the player settings' columns read from the interactor, under the names they read them by. */
object SettingsSources {
    class Preview(val previewFlow: StateFlow<SettingsVariants?>)
    class State(variants: StateFlow<SettingsVariants?>) { val previewState = Preview(variants) }

    class Player(val availableTracks: MutableStateFlow<SettingsInput>)
    class Tracks(input: MutableStateFlow<SettingsInput>) { val player = Player(input) }

    class Store(val selectedTracks: Flow<PlaybackSettings?>)
    class Selection(stored: Flow<PlaybackSettings?>) { val store = Store(stored) }
}
