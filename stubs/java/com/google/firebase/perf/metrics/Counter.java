// Stand-in for Firebase Performance's Counter (not served here): a named metric value of a trace.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    /** Name. */
    public final String A;
    /** Value. */
    public final AtomicLong B;

    public Counter(String name) {
        this.A = name;
        this.B = new AtomicLong(0);
    }

    public Counter(Parcel in) {
        this.A = in.readString();
        this.B = new AtomicLong(in.readLong());
    }

    public String getName() { return A; }
    public long getCount() { return B.get(); }
    public void increment(long by) { B.addAndGet(by); }
    public void setCount(long count) { B.set(count); }
}
