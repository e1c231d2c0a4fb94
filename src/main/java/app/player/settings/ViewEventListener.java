/*
 * Callback for a single view event, delivered with no arguments.
 */
package app.player.settings;

public interface ViewEventListener {
    void onViewEvent();
}
