// Stand-in for Firebase Performance's PerfSession (not served here): a session id and when it began.
package com.google.firebase.perf.session;

import android.os.Parcel;
import com.google.firebase.perf.util.Timer;
import java.util.UUID;

public class PerfSession {
    private final String sessionId;
    private final Timer creationTime;
    private boolean isGaugeAndEventCollectionEnabled;

    public PerfSession(String sessionId, Timer creationTime) {
        this.sessionId = sessionId;
        this.creationTime = creationTime;
    }

    public PerfSession(Parcel in) {
        this.sessionId = in.readString();
        this.isGaugeAndEventCollectionEnabled = in.readByte() != 0;
        this.creationTime = new Timer(in.readLong(), in.readLong());
    }

    /**
     * Leaves gauge and event collection off; the SDK sets it by its session sampling rate.
     */
    public static PerfSession create() {
        return new PerfSession(UUID.randomUUID().toString().replace("-", ""), new Timer());
    }

    public String sessionId() { return sessionId; }
    public Timer getTimer() { return creationTime; }
    public boolean isGaugeAndEventCollectionEnabled() { return isGaugeAndEventCollectionEnabled; }
    public void setGaugeAndEventCollectionEnabled(boolean enabled) { isGaugeAndEventCollectionEnabled = enabled; }
}
