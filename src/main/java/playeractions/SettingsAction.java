/*
 * Immutable player action keeping one enabled flag; equality, hashing and the text form depend
 * only on it.
 */
package playeractions;

import app.dispatch.StringBuilderUtils;

public final class SettingsAction extends PlayerActionBase {
    public final boolean isEnabled;

    public SettingsAction(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or a different action type returns false before the cast is attempted.
        if (!(other instanceof SettingsAction)) {
            return false;
        }
        SettingsAction settingsAction = (SettingsAction) other;
        return this.isEnabled == settingsAction.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Mirrors Boolean.hashCode(isEnabled), giving 1231 or 1237, so equal actions hash alike.
        return this.isEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanChar(new StringBuilder("SettingsAction(isEnabled="), this.isEnabled, ')');
    }
}
