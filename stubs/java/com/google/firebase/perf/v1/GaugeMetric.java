// Stand-in for Firebase Performance's v1 GaugeMetric message (not served here): gauge readings of one session.
package com.google.firebase.perf.v1;

public final class GaugeMetric {
    public String sessionId = "";
}
