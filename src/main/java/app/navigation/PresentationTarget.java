/*
 * Marker type extending NavigationEvent, implemented by both finish destinations.
 */
package app.navigation;

public interface PresentationTarget extends NavigationEvent { }
