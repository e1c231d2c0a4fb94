// Stand-in for Firebase Performance's v1 TraceMetric message (not served here): a finished trace with its counters, attributes, sub-traces and sessions.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetric {
    private String name = "";
    private long clientStartTimeUs;
    private long durationUs;
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private final List<TraceMetric> subtraces = new ArrayList<>();
    private final List<Object> perfSessions = new ArrayList<>();

    public static Builder newBuilder() { return new Builder(); }

    public static Map<String, String> mutableAttributes(TraceMetric metric) { return metric.customAttributes; }

    public static void addPerfSessions(TraceMetric metric, List<?> sessions) { metric.perfSessions.addAll(sessions); }

    public String getName() { return name; }
    public long getDurationUs() { return durationUs; }

    private TraceMetric copy() {
        TraceMetric copy = new TraceMetric();
        copy.name = name;
        copy.clientStartTimeUs = clientStartTimeUs;
        copy.durationUs = durationUs;
        copy.counters.putAll(counters);
        copy.customAttributes.putAll(customAttributes);
        copy.subtraces.addAll(subtraces);
        copy.perfSessions.addAll(perfSessions);
        return copy;
    }

    public static final class Builder {
        public TraceMetric instance = new TraceMetric();
        private boolean built;

        public void copyOnWrite() {
            if (built) {
                instance = instance.copy();
                built = false;
            }
        }

        /**
         * A null name is kept here, while the setters of a protobuf-lite message throw
         * NullPointerException on null.
         */
        public Builder setName(String name) { copyOnWrite(); instance.name = name; return this; }
        public Builder setClientStartTimeUs(long value) { copyOnWrite(); instance.clientStartTimeUs = value; return this; }
        public Builder setDurationUs(long value) { copyOnWrite(); instance.durationUs = value; return this; }
        /**
         * A null key goes into the map here, while a protobuf-lite map setter throws
         * NullPointerException for it.
         */
        public Builder putCounter(String key, long value) { copyOnWrite(); instance.counters.put(key, value); return this; }
        public Builder addSubtrace(TraceMetric subtrace) { copyOnWrite(); instance.subtraces.add(subtrace); return this; }

        public TraceMetric build() {
            built = true;
            return instance;
        }
    }
}
