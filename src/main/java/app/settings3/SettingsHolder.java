/*
 * Holds one Settings instance in a final field, set once at construction.
 */
package app.settings3;

import preferences.Settings;

public final class SettingsHolder {

    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }
}
