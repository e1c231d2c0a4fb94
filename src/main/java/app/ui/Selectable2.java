package app.ui;

/**
 * Marker interface.
 */
public interface Selectable2 {
}
