/*
 * Merges NavigationTarget and ScreenNavigator into one type without adding any members.
 */
package live.playback;

import navigation.ScreenNavigator;

public interface NavigationHub extends NavigationTarget, ScreenNavigator {}
