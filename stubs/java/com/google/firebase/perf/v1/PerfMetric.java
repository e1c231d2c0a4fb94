// Stand-in for Firebase Performance's v1 PerfMetric message (not served here): the envelope that carries one trace, network request or gauge metric.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private TraceMetric trace;
    private NetworkRequestMetric networkRequest;
    private GaugeMetric gauge;

    public static Builder newBuilder() { return new Builder(); }

    public static void setTrace(PerfMetric metric, TraceMetric value) {
        // A null value is stored here, while protobuf-lite message setters throw
        // NullPointerException on null.
        metric.trace = value;
        metric.networkRequest = null;
        metric.gauge = null;
    }

    public static void setNetworkRequest(PerfMetric metric, NetworkRequestMetric value) {
        metric.networkRequest = value;
        metric.trace = null;
        metric.gauge = null;
    }

    public static void setGauge(PerfMetric metric, GaugeMetric value) {
        metric.gauge = value;
        metric.trace = null;
        metric.networkRequest = null;
    }


    public static final class Builder {
        public PerfMetric instance = new PerfMetric();
        private boolean built;

        public void prepareWrite() {
            if (built) {
                PerfMetric copy = new PerfMetric();
                copy.trace = instance.trace;
                copy.networkRequest = instance.networkRequest;
                copy.gauge = instance.gauge;
                instance = copy;
                built = false;
            }
        }

        public PerfMetric build() {
            built = true;
            return instance;
        }
    }
}
