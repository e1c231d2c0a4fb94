// Stand-in for the Firebase Remote Config SDK (not served here): told of real-time config updates or of their failure.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
