/*
 * Immutable ready state of the setting value column, carrying the shared general settings state
 * plus the value previews to show, with value-based equality so two states holding equal data
 * compare equal.
 */
package app.settings.column

import app.base.SettingsUiState
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview

class ReadyState(
    override val generalUIState: SettingsGeneralUiState?,
    val list: List<SettingsPreview.ValuePreview>,
): SettingValueItemBase() {

    fun copy(generalUIState: SettingsGeneralUiState? = this.generalUIState, list: List<SettingsPreview.ValuePreview> = this.list) =
        ReadyState(generalUIState, list)

    /**
     * Swaps only the general state and keeps the same list instance.
     */
    override fun withModel(model: SettingsGeneralUiState?): SettingsUiState =
        ReadyState(model, list)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyState) return false

        if (generalUIState != other.generalUIState) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        // A null general state counts as 0, so a null state with an empty list hashes to 31 * 0 +
        // 1 = 1.
        var result = generalUIState?.hashCode() ?: 0
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ready(generalUIState=$generalUIState, list=$list)"
    }
}
