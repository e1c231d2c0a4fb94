/*
 * Forwards calls to a held AnalyticsService. Each overriding method passes its arguments unchanged
 * to the delegate and returns whatever the delegate returns. The wrapper adds no state, caching or
 * checks of its own.
 */
package app.analytics3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.AnalyticsService;

public final class AnalyticsServiceWrapper extends AnalyticsServiceBase {

    /**
     * Set once in the constructor; the wrapper never replaces it.
     */
    public final AnalyticsService delegate;

    /**
     * No null check here: a null delegate surfaces as a NullPointerException on the first
     * forwarded call.
     */
    public AnalyticsServiceWrapper(AnalyticsService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final String getScreenName() {
        return delegate.getScreenName();
    }

    @Override
    public final String getScreenClass() {
        return delegate.getScreenClass();
    }

    @Override
    public final void setConditionalProperty(Bundle params) {
        delegate.setConditionalProperty(params);
    }

    @Override
    public final void startTracking(String id) {
        delegate.startTracking(id);
    }

    @Override
    public final void stopTracking(String screen) {
        delegate.stopTracking(screen);
    }

    @Override
    public final long generateEventId() {
        // Each call reaches the delegate, so successive ids are whatever it generates.
        return delegate.generateEventId();
    }

    @Override
    public final void clearProperty(String origin, String name, Bundle params) {
        delegate.clearProperty(origin, name, params);
    }

    @Override
    public final List getProperties(String origin, String name) {
        // The delegate's list is returned as is; the wrapper makes no copy.
        return delegate.getProperties(origin, name);
    }

    @Override
    public final int getMaxProperties(String origin) {
        return delegate.getMaxProperties(origin);
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getInstanceId() {
        return delegate.getInstanceId();
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        // The includeInternal flag is passed through untouched.
        return delegate.getUserProperties(origin, name, includeInternal);
    }
}
