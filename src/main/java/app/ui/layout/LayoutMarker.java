/*
 * Marker interface with no members that layout types can implement.
 */
package app.ui.layout;

public interface LayoutMarker {}
