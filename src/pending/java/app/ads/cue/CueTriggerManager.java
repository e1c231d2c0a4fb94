/*
 * Decides when to request an ad during playback and passes the current VastConfig to a
 * VastListener. updateTrigger loads a config's trigger, turns its cue-point numbers into CuePoint
 * objects, backdates the interval timer and clears the fired set. checkAdTrigger is then called
 * repeatedly with player stats. An ad fires only after the interval has elapsed and both the
 * buffered duration and the bandwidth exceed their floors, and every fire resets the timer. While
 * vastConfig is null, checkAdTrigger does nothing, so updateTrigger must first receive a non-null
 * config.
 */
package app.ads.cue;

import com.ixdezo.config.firebase.model.vast.Trigger;
import com.ixdezo.config.firebase.model.vast.VastConfig;

import player.VastPlayerListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.hashing.ChannelSelectionUtils;

import collections.CollectionExtensionsKt;

import timber.log.Timber;

import logging.Logger2;

// Manager for handling Ad Cue triggers and playback conditions.
public final class CueTriggerManager {
    /**
     * Cue points already fired since the last updateTrigger. CuePoint value equality makes
     * contains match by position.
     */
    public final ArrayList<CuePoint> firedCuePoints;

    public VastListener listener;

    public VastConfig vastConfig;

    /**
     * The trigger of the current config, or null when there is no config or it has no trigger.
     */
    public Trigger trigger;

    /**
     * Multipliers taken from the trigger, in config order. This stays null when there is no
     * trigger or the trigger has no cue points.
     */
    public ArrayList<CuePoint> cuePoints;

    /**
     * When true, the cue points are bypassed and an ad fires as soon as the interval, buffer and
     * bandwidth gates pass.
     */
    public boolean adPlayed;

    /**
     * Holds lastTriggerTime in epoch milliseconds and intervalMinutes; checkAdTrigger reads both
     * to gate the next ad.
     */
    public final timing.IntervalTimer timer;

    public long position;

    public long bandwidth;

    public long bufferDuration;

    public long lastAdTime;

    /**
     * Starts the timer at construction time with a 30-minute interval. If a config later arrives
     * without a trigger, these values stay, so the first ad waits 30 minutes from construction.
     */
    public CueTriggerManager(VastPlayerListener listener) {
        firedCuePoints = new ArrayList<>();
        this.listener = listener;

        timer = new timing.IntervalTimer();

        timer.lastTriggerTime = System.currentTimeMillis();
        timer.intervalMinutes = 30;
    }

    public void updateTrigger(VastConfig vastConfig) {
        // A null config clears both the trigger and the config, which turns checkAdTrigger into a
        // no-op.
        this.trigger = vastConfig == null ? null : vastConfig.getTrigger();
        this.vastConfig = vastConfig;
        Timber.Forest logger2 = Timber.Forest;
        logger2.d("updateVastTrigger: " + (trigger));
        // Reset first, so a config without cue points leaves null rather than the previous list.
        cuePoints = null;
        if (trigger != null) {
            Iterable triggerCuePoints = trigger.getCuePoints();
            if (triggerCuePoints != null) {
                // The helper supplies the initial capacity, with 10 passed as its default.
                cuePoints = new ArrayList<>(CollectionExtensionsKt.collectionSizeOrDefault(triggerCuePoints, 10));
                for (Object item : triggerCuePoints) {
                    // Each raw value is narrowed to float before being widened back to double, so
                    // a double cue value can lose precision.
                    float value = ((Number) item).floatValue();
                    CuePoint cuePoint = new CuePoint((double) value);
                    cuePoints.add(cuePoint);
                }
            }
        }
        if (trigger != null) {
            long _min_interval = trigger.getMinInterval();
            long _start_offset = trigger.getStartOffset();
            timer.intervalMinutes = _min_interval;
            // Backdates lastTriggerTime by minInterval minus startOffset. For example, minInterval
            // 30 and startOffset 5 place it 25 minutes in the past, leaving 5 minutes until 30
            // have elapsed. In general the first ad becomes possible startOffset minutes after
            // this call, even when startOffset exceeds minInterval and the time lands in the
            // future.
            long offsetMillis = TimeUnit.MINUTES.toMillis(_min_interval - _start_offset);
            long _initial_time = timer.lastTriggerTime = System.currentTimeMillis() - offsetMillis;
            logger2 = Timber.Forest;
            logger2.d(ChannelSelectionUtils.concatLong("updateInitialTimeTrigger: ", _initial_time));
        }
        // Clearing this lets every cue point of the new config fire once.
        firedCuePoints.clear();
    }

    /**
     * Stores the latest player stats and then checks the gates in order: interval elapsed,
     * buffered duration above its floor, bandwidth above its floor, then cue points.
     */
    public void checkAdTrigger(long positionPlayer, long bandwidth, long bufferDuration) {
        // Stored before any gate, so the fields hold this call's values even when no ad fires.
        this.position = positionPlayer;
        this.bandwidth = bandwidth;
        this.bufferDuration = bufferDuration;
        // Without a config nothing below runs.
        if (vastConfig != null) {
            timing.IntervalTimer currentTimer = timer;
            long _minutes_millis = System.currentTimeMillis();
            // The interval is converted to seconds to compare with the elapsed seconds; 30 minutes
            // gives 1800.
            long _timer_minutes = TimeUnit.MINUTES.toSeconds(currentTimer.intervalMinutes);
            long _current_millis = currentTimer.lastTriggerTime;
            long _diff_time = _minutes_millis - _current_millis;
            // Truncates to whole seconds, so 1,799,999 ms elapsed counts as 1799 s, still short of
            // 1800.
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(_diff_time);
            // Used only for the log line. It goes negative once the interval has passed.
            long _nextAds_sec = _timer_minutes - elapsedSeconds;
            Timber.Forest logger2 = Timber.Forest;
            logger2.d("Next Ad possible after :  " + _nextAds_sec + " s");
            long elapsed = TimeUnit.MILLISECONDS.toSeconds(_diff_time);
            if (elapsed >= _timer_minutes) {
                Trigger _local;
                if (vastConfig != null) {
                    _local = vastConfig.getTrigger();
                } else {
                    _local = null;
                }
                // A missing trigger leaves the buffer setting at 0, which the floor below raises
                // to 6000.
                int buffer_time = 0;
                if (_local != null) {
                    buffer_time = _local.getBufferTime();
                }
                int min_buffer_time = 6000;
                // The buffer floor in milliseconds is the larger of the trigger's bufferTime
                // seconds and 6000. bufferTime 4 gives 6000 and bufferTime 10 gives 10000, and
                // bufferDuration is compared against it as milliseconds.
                long min_buffer_check = TimeUnit.SECONDS.toMillis((long) buffer_time);
                if (min_buffer_check < min_buffer_time) {
                    min_buffer_check = (long) min_buffer_time;
                }
                // The buffered duration must exceed the buffer threshold.
                if (bufferDuration > min_buffer_check) {
                    Trigger _variant;
                    int bandwidth1 = 0;
                    if (vastConfig != null) {
                        _variant = vastConfig.getTrigger();
                    } else {
                        _variant = null;
                    }
                    if (_variant != null) {
                        bandwidth1 = _variant.getBandwidth();
                    }
                    // The same local is reused to hold the bandwidth floor.
                    min_buffer_time = 6000000;
                    // The bandwidth floor is the trigger's bandwidth times 1,000,000, with a
                    // minimum of 6,000,000. A bandwidth of 4 gives 6,000,000 and 10 gives
                    // 10,000,000, and because the test below is strict, a value equal to the floor
                    // fails.
                    long min_bandwidth = (long) bandwidth1 * 1000000L;
                    if (min_bandwidth < min_buffer_time) {
                        min_bandwidth = (long) min_buffer_time;
                    }
                    // The bandwidth must exceed the bandwidth floor.
                    if (bandwidth > min_bandwidth) {
                        // Fire right away after an ad was played or when there are no cue points.
                        boolean shouldTrigger = true;
                        // With cue points present and adPlayed false, shouldTrigger becomes false
                        // and the decision falls to the cue loop below.
                        if (!adPlayed) {
                            Collection collection = cuePoints;
                            shouldTrigger = (collection == null) || (collection.isEmpty());
                        }
                        if ((shouldTrigger) && (vastConfig != null)) {
                            // This fire resets the interval and ends the call, so the cue loop
                            // below does not fire again.
                            listener.onVastConfig(vastConfig);
                            timing.IntervalTimer timer3 = timer;
                            timer3.lastTriggerTime = System.currentTimeMillis();
                            return;
                        }
                        // Iterates in config order. When several unfired cues are due, the first
                        // in the list fires, and the rest must wait for later calls that again
                        // pass the interval, because the fire reset the timer.
                        List list = (List) cuePoints;
                        if (list != null) {
                            // Already-fired cues are skipped. If no cue is due, nothing fires and
                            // the timer stays as it is, so the check repeats on the next call.
                            for (Object next : list) {
                                CuePoint cuePoint2 = (CuePoint) next;
                                if (!firedCuePoints.contains(cuePoint2)) {
                                    double _position = cuePoint2.position;
                                    double _buffer_duration = (double) bufferDuration;
                                    // Scales the cue value by the buffered duration. A cue of 0.5
                                    // with bufferDuration 20000 gives 10000, reached once position
                                    // is at least 10000; the cast truncates toward zero.
                                    long _trigger_position = (long) (_position * _buffer_duration);
                                    if (position >= _trigger_position) {
                                        if (vastConfig != null) {
                                            listener.onVastConfig(vastConfig);
                                            timing.IntervalTimer timer5 = timer;
                                            timer5.lastTriggerTime = System.currentTimeMillis();
                                        }
                                        // At most one cue point fires per call, and it is
                                        // added to firedCuePoints here.
                                        firedCuePoints.add(cuePoint2);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
