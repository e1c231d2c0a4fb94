// Stand-in for Firebase Performance's SessionManager (not served here): holds the current PerfSession.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private volatile PerfSession perfSession = PerfSession.create();
    private Context appContext;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public PerfSession perfSession() {
        return perfSession;
    }

    public void setApplicationContext(Context context) {
        b(this, context.getApplicationContext(), perfSession);
    }

    /** The deferred part of setApplicationContext: keeps the context the gauges would read. */
    public static void b(SessionManager manager, Context appContext, PerfSession session) {
        manager.appContext = appContext;
    }
}
