/*
 * Abstract base, with no fields or behavior, for settings column values.
 */
package app.settings.column;

public abstract class SettingsBase {
    public SettingsBase() {
        super();
    }
}
