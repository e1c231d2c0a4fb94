// Stand-in for Firebase Performance's Timer (not served here): a wall-clock and a monotonic time in microseconds.
package com.google.firebase.perf.util;

import android.os.SystemClock;
import java.util.concurrent.TimeUnit;

public class Timer {
    /** Wall-clock time, microseconds since the epoch. */
    public long A;
    /** Monotonic time, microseconds. */
    public long B;

    public Timer() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    public Timer(long epochMicros, long elapsedRealtimeMicros) {
        this.A = epochMicros;
        this.B = elapsedRealtimeMicros;
    }

    /** Microseconds elapsed since this timer was taken. */
    public long a() {
        return new Timer().B - B;
    }

    /** Microseconds from this timer to end. */
    public long b(Timer end) {
        return end.B - B;
    }

    public long getMicros() {
        return A;
    }
}
