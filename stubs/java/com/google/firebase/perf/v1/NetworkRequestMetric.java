// Stand-in for Firebase Performance's v1 NetworkRequestMetric message (not served here): one timed network request.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
    public String url = "";
    public long timeToResponseCompletedUs;
}
