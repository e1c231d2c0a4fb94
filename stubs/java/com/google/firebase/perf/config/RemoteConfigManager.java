// Stand-in for Firebase Performance's RemoteConfigManager (not served here): no remote values, so every lookup is absent.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isLastFetchFailed() {
        return false;
    }
}
