// Stand-in for Firebase Performance's TransportManager (not served here): keeps the metrics handed to it, with the app state they were recorded in, since no transport is served.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    private final List<PerfMetric> metrics = new ArrayList<>();
    private final List<ApplicationProcessState> states = new ArrayList<>();

    public void dispatch(PerfMetric.Builder builder, ApplicationProcessState state) {
        PerfMetric metric = builder.build();
        synchronized (metrics) {
            metrics.add(metric);
            states.add(state);
        }
    }
}
