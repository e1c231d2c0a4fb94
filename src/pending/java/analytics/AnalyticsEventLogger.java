/*
 * Sends analytics events to the tracker's measurement client after checking them with
 * EventValidator. It also registers at most one handler object per origin in a concurrent map.
 * Only the origins "fiam" and "clx" get handlers, and both are built around the same tracker.
 */
package analytics;

import android.os.Bundle;

import app.callbacks2.AppServices;

import subscription.cart.ContentStateStore;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.h1_2;

import dagger.hilt.internal.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

import text.TextBoundaries;

import app.serial.AnalyticsTracker;

import validation.EventValidator;

import viewholder.ItemViewHolderFactory;

public final class AnalyticsEventLogger implements AnalyticsLogger {

    public static volatile AnalyticsEventLogger instance;
    public final AnalyticsTracker appMeasurement;
    /**
     * Maps each origin to the TextBoundaries or AppServices object that getOrCreateHandler built
     * for it.
     */
    public final ConcurrentHashMap handlers;

    public AnalyticsEventLogger(AnalyticsTracker analyticsTracker) {
        Preconditions.checkNotNull(analyticsTracker);
        this.appMeasurement = analyticsTracker;
        this.handlers = new ConcurrentHashMap();
    }

    public final void logEvent(String origin, String name, Bundle bundle) {
        // Events with a reserved origin, or that fail either validator, are dropped without
        // notice.
        if (!EventValidator.RESERVED_NAMES.contains(origin) && EventValidator.isValidParams(name, bundle) && EventValidator.isValidEvent(origin, name, bundle)) {
            if ("clx".equals(origin) && "_ae".equals(name)) {
                // This writes into the caller's bundle, so the added _r entry is visible to
                // whoever passed it in.
                bundle.putLong("_r", 1L);
            }
            AnalyticsTracker analyticsTracker = this.appMeasurement;
            h1_2 client = (h1_2) analyticsTracker.measurementClient;
            client.c(new b1_2(client, origin, name, bundle, true));
        }
    }

    public final ItemViewHolderFactory getOrCreateHandler(String origin, ContentStateStore contentStateStore) {
        Object appServices;
        // Reserved origins and origins that already have a handler get none
        if (EventValidator.RESERVED_NAMES.contains(origin) || (!origin.isEmpty() && this.handlers.containsKey(origin) && this.handlers.get(origin) != null)) {
            return null;
        }
        // An empty origin skips the existing-handler check, but since it matches neither name
        // below it still returns null; any origin other than "fiam" or "clx" stores nothing.
        boolean equals = "fiam".equals(origin);
        AnalyticsTracker analyticsTracker = this.appMeasurement;
        if (equals) {
            appServices = new TextBoundaries(analyticsTracker, contentStateStore);
        } else if ("clx".equals(origin)) {
            appServices = new AppServices(analyticsTracker, contentStateStore);
        } else {
            appServices = null;
        }
        if (appServices == null) {
            return null;
        }
        this.handlers.put(origin, appServices);
        // Each successful registration returns a new ItemViewHolderFactory(12), whatever the
        // origin.
        return new ItemViewHolderFactory(12);
    }
}
