/*
 * Holds a set of closeables and checks that the set is empty. The check must run on the main
 * thread, whose Thread is looked up once and kept in the shared static field w3_2.h.
 */
package app.ui.util3;

import android.os.Looper;

import com.google.android.gms.internal.measurement.w3_2;

import java.util.HashSet;
import java.util.Iterator;

import app.tv.support.AppHelpers;

public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    public final void assertEmpty() {
        // The main thread is looked up once and cached.
        if (w3_2.h == null) {
            w3_2.h = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != w3_2.h) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.closeables.iterator();
        // Any element makes the check fail, and the throwable is whatever AppHelpers.castFailure
        // returns for the iterator.
        if (it.hasNext()) {
            throw AppHelpers.castFailure(it);
        }
    }
}
