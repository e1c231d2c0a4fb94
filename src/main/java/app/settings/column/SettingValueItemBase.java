/*
 * Abstract SettingsUiState root that holds no state of its own.
 */
package app.settings.column;

import app.base.SettingsUiState;

public abstract class SettingValueItemBase implements SettingsUiState {
    public SettingValueItemBase() {
        super();
    }
}
