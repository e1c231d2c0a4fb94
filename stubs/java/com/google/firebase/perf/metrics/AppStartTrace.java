// Stand-in for Firebase Performance's AppStartTrace (not served here): the app-start timestamps the callers set.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    private static final AppStartTrace INSTANCE = new AppStartTrace();

    /** Time the first activity resumed; null until then. */
    public Timer J;
    /** Time of the first pre-draw after start. */
    public Timer K;

    public static AppStartTrace getInstance() {
        return INSTANCE;
    }
}
