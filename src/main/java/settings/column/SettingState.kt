package settings.column

import app.base.SettingsUiState
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState

/** The state of the settings type column; each state carries the general state shared with the other columns. */
abstract class SettingState(override val generalUIState: SettingsGeneralUiState?) : SettingsUiState {

    abstract fun withGeneralUIState(generalUIState: SettingsGeneralUiState?): SettingState

    override fun withModel(model: SettingsGeneralUiState?): SettingsUiState = withGeneralUIState(model)
}
