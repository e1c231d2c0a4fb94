package settings.column

import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState

/**
 * State of the column before its previews have loaded.
 */
data class SettingLoadingState(
    override val generalUIState: SettingsGeneralUiState?
) : SettingState(generalUIState = generalUIState) {

    /**
     * Replaces only the general state.
     */
    override fun withGeneralUIState(
        generalUIState: SettingsGeneralUiState?
    ): SettingLoadingState = copy(
        generalUIState = generalUIState
    )
}
