/*
 * Pairs a NavigationPresenter with a NavigationKeyLogger, both created with this host, and holds
 * an optional callback.
 */
package app.compose.view;

import kotlin.jvm.functions.Function0;
import app.keys.NavigationKeyLogger;
import navigation.NavigationPresenter;

public final class PresenterHost {
    /**
     * Field initialisers run before the constructor body, so this logger exists before delegate is
     * built.
     */
    public final NavigationKeyLogger lifecycleHelper = new NavigationKeyLogger(this, 3, false);
    public final NavigationPresenter delegate;
    public Function0 callback;

    public PresenterHost(PresenterOptions options) {
        delegate = new NavigationPresenter(this, options);
    }
}
