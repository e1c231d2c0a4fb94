// Stand-in for the Firestore SDK (not served here): the fields of a stream the callers read; fields keep the callers' names.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;

public abstract class AbstractStream implements Stream {
    /** The queue the stream works on. */
    public final AsyncQueue f;
    /** How often the stream was closed; callbacks of an older opening compare against it. */
    public long i;

    protected AbstractStream(AsyncQueue workerQueue) {
        this.f = workerQueue;
    }
}
