// Stand-in for Firebase Performance's Trace (not served here): keeps its start/stop times, metrics and attributes locally.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    private static final int MAX_ATTRIBUTES = 5;

    /** Name. */
    public final String E;
    /** Metrics by name. */
    public final Map<String, Counter> F = new ConcurrentHashMap<>();
    /** Sessions the trace ran in. */
    public final List<PerfSession> H = Collections.synchronizedList(new ArrayList<>());
    /** Sub-traces. */
    public final List<Trace> I = new ArrayList<>();
    /** Start time; null until started. */
    public Timer L;
    /** Stop time; null until stopped. */
    public Timer M;
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        this.E = name;
    }

    public Trace(Parcel in, boolean isDataOnly) {
        this.E = in.readString();
        this.L = in.readInt() == 1 ? new Timer(in.readLong(), in.readLong()) : null;
        this.M = in.readInt() == 1 ? new Timer(in.readLong(), in.readLong()) : null;
        int counters = in.readInt();
        for (int i = 0; i < counters; i++) {
            Counter counter = new Counter(in);
            F.put(counter.A, counter);
        }
        int attrs = in.readInt();
        for (int i = 0; i < attrs; i++) {
            attributes.put(in.readString(), in.readString());
        }
    }

    public String getName() { return E; }

    /**
     * Takes the start time once; the SDK also skips traces while performance monitoring is
     * disabled.
     */
    public void start() {
        if (L == null) L = new Timer();
    }

    /**
     * Only records the stop time; the SDK also sends the finished trace.
     */
    public void stop() {
        if (L != null && M == null) M = new Timer();
    }

    private boolean isStopped() { return M != null; }

    /**
     * Counts even before start(); the SDK ignores metrics on an unstarted trace or with an invalid
     * name.
     */
    public void incrementMetric(String metricName, long incrementBy) {
        if (metricName == null || isStopped()) return;
        counter(metricName).increment(incrementBy);
    }

    public void putMetric(String metricName, long value) {
        if (metricName == null || isStopped()) return;
        counter(metricName).setCount(value);
    }

    public long getLongMetric(String metricName) {
        Counter counter = metricName == null ? null : F.get(metricName);
        return counter == null ? 0L : counter.getCount();
    }

    private Counter counter(String name) {
        Counter counter = F.get(name);
        if (counter == null) {
            counter = new Counter(name);
            F.put(name, counter);
        }
        return counter;
    }

    public void putAttribute(String attribute, String value) {
        if (attribute == null || value == null || isStopped()) return;
        if (!attributes.containsKey(attribute) && attributes.size() >= MAX_ATTRIBUTES) return;
        attributes.put(attribute, value);
    }

    public void removeAttribute(String attribute) {
        if (!isStopped()) attributes.remove(attribute);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
