/*
 * Marker type for updater actions; it declares no members.
 */
package app.updater.screen;

public interface UpdaterAction {
}
