// Stands in for the app's missing marker of one part of an info screen's configuration (ButtonConfig).
package app.ui;

/**
 * Marker interface.
 */
public interface ButtonConfig {
}
