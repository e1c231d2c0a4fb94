/*
 * Immutable settings UI state wrapping a SettingsGeneralUiState. withModel returns a new item
 * instead of changing this one, and getGeneralUIState returns the stored model.
 */
package app.settings.column;

import app.base.SettingsUiState;

import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState;

public final class SettingValueItem extends SettingValueItemBase {
    public final SettingsGeneralUiState model;

    public SettingValueItem(SettingsGeneralUiState model) {
        super();
        this.model = model;
    }

    @Override
    public final SettingsUiState withModel(SettingsGeneralUiState model) {
        return new SettingValueItem(model);
    }

    @Override
    public final SettingsGeneralUiState getGeneralUIState() {
        return model;
    }
}
