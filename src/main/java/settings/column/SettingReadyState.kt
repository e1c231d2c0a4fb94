/*
 * Ready variant of SettingState, holding the general UI state and the preview list to display.
 * withGeneralUIState swaps only the general state and keeps the list, and toString labels the
 * instance "Ready".
 */
package settings.column

import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview

data class SettingReadyState(
    override val generalUIState: SettingsGeneralUiState?,
    val list: List<SettingsPreview>
) : SettingState(generalUIState = generalUIState) {

    override fun withGeneralUIState(
        generalUIState: SettingsGeneralUiState?
    ): SettingReadyState = copy(
        generalUIState = generalUIState
    )

    override fun toString(): String = "Ready(generalUIState=$generalUIState, list=$list)"

}
