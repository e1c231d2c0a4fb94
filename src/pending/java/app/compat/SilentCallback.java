/*
 * StateCallback that ignores every enabled-state change.
 */
package app.compat;

import app.navigation.state.StateCallback;

public final class SilentCallback extends StateCallback {
    @Override
    public void onEnabledChanged(boolean enabled) {
    }
}
