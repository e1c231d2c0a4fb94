// Stand-in for Firebase Performance (not served here): hands out local traces; nothing is sent anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private volatile boolean collectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    /**
     * Only sets this flag; traces keep recording, while the SDK stores the choice.
     */
    public void setPerformanceCollectionEnabled(boolean enable) {
        collectionEnabled = enable;
    }
}
