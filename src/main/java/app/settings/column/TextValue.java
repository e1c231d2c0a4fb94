/*
 * SettingsBase subclass that holds a single immutable text string.
 */
package app.settings.column;

public final class TextValue extends SettingsBase {
    public final String text;

    public TextValue(String text) {
        super();
        this.text = text;
    }
}
