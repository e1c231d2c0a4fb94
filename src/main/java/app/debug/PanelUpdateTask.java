/*
 * Runnable that pushes one timed sample into one of four charts on the debug player view, with the
 * chart chosen by kind. Kinds 0 to 2 turn the sample into a point through the panel's
 * extractValues and use that chart's formatter. Any other kind builds the point itself for the
 * buffer-length chart. Each run sends a one-element list, so every task adds a single point.
 */
package app.debug;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import tv.oneplusone.player.debug.panel.DebugPanelHolder;
import tv.oneplusone.player.debug.panel.DebugPlayerView;

public final class PanelUpdateTask implements Runnable {
    public final TimedEvent data;
    /**
     * 0 bandwidth, 1 video bitrate, 2 buffer size, and any other value buffer length.
     */
    public final int kind;
    public final DebugPanelHolder panel;
    public final DebugPlayerView view;

    public PanelUpdateTask(DebugPlayerView debugPlayerView, DebugPanelHolder debugPanelHolder, TimedEvent timedEvent, int i) {
        this.kind = i;
        this.view = debugPlayerView;
        this.panel = debugPanelHolder;
        this.data = timedEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.updateBandwidthChart(CollectionsKt.listOf(this.panel.extractValues(this.data)), this.panel.bandwidthFormatter);
                return;
            case 1:
                this.view.updateVideoBitrateChart(CollectionsKt.listOf(this.panel.extractValues(this.data)), this.panel.videoBitrateFormatter);
                return;
            case 2:
                this.view.updateBufferSizeChart(CollectionsKt.listOf(this.panel.extractValues(this.data)), this.panel.bufferSizeFormatter);
                return;
            // data.data must be a Number here, or the cast throws ClassCastException before the
            // chart is touched.
            default:
                // X is seconds since the panel base time (5500 ms becomes 5.5); y is the sample in
                // microseconds converted to seconds (2500000 becomes 2.5). Fractions are kept.
                this.view.updateBufferLengthChart(CollectionsKt.listOf(new Pair(Float.valueOf((this.data.time - this.panel.baseTime) / (float) TimeUnit.SECONDS.toMillis(1)), Float.valueOf(((Number) this.data.data).longValue() / (float) TimeUnit.SECONDS.toMicros(1)))), this.panel.bufferLengthFormatter);
                return;
        }
    }
}
