package app.base

import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState

/** The state of one player settings column: the general state it shares with the other columns, and a copy of itself with another one. */
interface SettingsUiState {
    val generalUIState: SettingsGeneralUiState?

    fun withModel(model: SettingsGeneralUiState?): SettingsUiState
}
