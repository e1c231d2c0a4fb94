/*
 * Empty abstract base type shared by the background and visibility items.
 */
package app.home.background;

public abstract class UiItem {
}
