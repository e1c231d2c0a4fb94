/*
 * Resets the PresenterHost passed at construction: reset disables its NavigationKeyLogger and then
 * clears the NavigationPresenter's busy flag, with nothing else kept or changed.
 */
package app.compose.view;

import app.context.HostContext;
import app.keys.NavigationKeyLogger;
import navigation.NavigationPresenter;

public final class TogglePair {
    public final PresenterHost controls;

    public TogglePair(HostContext context, PresenterHost controls) {
        this.controls = controls;
    }

    public final void reset() {
        PresenterHost controlsVisibility = controls;
        NavigationKeyLogger lifecycleHelper = controlsVisibility.lifecycleHelper;
        lifecycleHelper.setEnabled(false);
        NavigationPresenter delegate = controlsVisibility.delegate;
        delegate.setBusy(false);
    }
}
