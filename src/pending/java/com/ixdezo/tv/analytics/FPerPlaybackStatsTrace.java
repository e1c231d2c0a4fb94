/*
 * Logs a playback stats event and, when both its startup bitrate and mean bandwidth reach their
 * thresholds, runs a trace lambda for it in a coroutine on the IO scheduler.
 */
package com.ixdezo.tv.analytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.DispatcherHolder;

import timber.log.Timber;
import logging.Logger2;

import app.playback2.PlaybackStatsEvent;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import traces.PlaybackStatsTraceLambda;

public final class FPerPlaybackStatsTrace {

    public final void execute(PlaybackStatsEvent playbackStatsEvent) {
        Timber.Forest logger = Timber.Forest;
        // Timber's tag applies only to the next log call, so it has to come directly before the
        // debug line.
        logger.tag("PLAYER_STATS_FIREBASE");
        logger.d("trackEvent: " + playbackStatsEvent);
        PlaybackStatsTraceLambda traceLambda = new PlaybackStatsTraceLambda(playbackStatsEvent, 24);
        // The comparisons are strict: bitrate 20 with bandwidth 100 is launched, while 19 or 99
        // returns with nothing launched.
        if (playbackStatsEvent.startupBitrate < 20 || playbackStatsEvent.meanBandwidth < 100) {
            return;
        }
        // Reads the shared default dispatcher before launching; the value itself is not used.
        DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // A new scope is made on each call, so the job is tied to no lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FPerPlaybackStatsTrace$execute$1(traceLambda, null));
    }
}
