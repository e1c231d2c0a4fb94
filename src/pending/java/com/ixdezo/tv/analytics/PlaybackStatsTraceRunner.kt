/*
 * Wraps a Firebase "PlayVideo" trace around filling it from playback stats.
 */
package com.ixdezo.tv.analytics

import com.google.firebase.perf.FirebasePerformance

internal class PlaybackStatsTraceRunner(
    private val playbackStats: FPerPlaybackStatsTrace
) {
    suspend fun run() {
        val perf = FirebasePerformance.getInstance().newTrace("PlayVideo")
        perf.start()
        try {
            playbackStats.fillTrace(perf)
        } finally {
            // Stopping in finally ends the trace even if filling throws.
            perf.stop()
        }
    }
}
