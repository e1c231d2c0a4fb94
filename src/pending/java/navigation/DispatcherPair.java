/*
 * Holds a navigation event dispatcher and a back-pressed dispatcher; either may be null, but not
 * both.
 */
package navigation;

import app.compat.BackPressedDispatcher;

import navevent.NavEventDispatcher;

public final class DispatcherPair {
    public final NavEventDispatcher navigationDispatcher;
    public final BackPressedDispatcher backPressedDispatcher;

    public DispatcherPair(NavEventDispatcher navigationDispatcher, BackPressedDispatcher backPressedDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backPressedDispatcher = backPressedDispatcher;
        // The check runs after both fields are assigned, so passing two nulls throws
        // IllegalArgumentException only after that assignment.
        if (navigationDispatcher == null && backPressedDispatcher == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }
}
