// Stand-in for the Firestore SDK (not served here): only the stream states the callers name.
package com.google.firebase.firestore.remote;

public interface Stream {
    enum State { Initial, Starting, Open, Healthy, Error, Backoff, Stop }
}
