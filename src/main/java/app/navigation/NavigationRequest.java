/*
 * Marker type with no members that extends NavigationEvent, and so ContentModel.
 */
package app.navigation;

public interface NavigationRequest extends NavigationEvent { }
