// Stand-in for the Firestore SDK (not served here): only the network states the callers name.
package com.google.firebase.firestore.remote;

public interface ConnectivityMonitor {
    enum NetworkStatus { UNREACHABLE, REACHABLE }
}
