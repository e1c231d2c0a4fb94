/*
 * Read-only contract that exposes one current value as an Object.
 */
package app.ui.compose4;

public interface ValueSource {
    Object getValue();
}
