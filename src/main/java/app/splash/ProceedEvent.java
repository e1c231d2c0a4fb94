/*
 * Holds one shared ProceedEvent, which SplashRetryHandler hands to the view model's events.
 */
package app.splash;

import app.state3.ListenerBase;

public final class ProceedEvent extends ListenerBase {

    public static final ProceedEvent INSTANCE = new ProceedEvent();
}
