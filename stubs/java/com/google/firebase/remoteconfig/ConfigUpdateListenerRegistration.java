// Stand-in for the Firebase Remote Config SDK (not served here): removes a listener added with addOnConfigUpdateListener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
