/*
 * Stateless SettingsBase subclass that carries no data at all.
 */
package app.settings.column;

public final class SettingsPlaceholder extends SettingsBase {
}
