// Stand-in for the Firestore SDK (not served here): whether the backend is reachable.
package com.google.firebase.firestore.core;

public enum OnlineState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
