// Stand-in for Firebase Performance's Dagger module (not served here): provides the perf singletons.
package com.google.firebase.perf.injection.modules;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public class FirebasePerformanceModule {
    public ConfigResolver providesConfigResolver() {
        return ConfigResolver.getInstance();
    }

    public RemoteConfigManager providesRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    public SessionManager providesSessionManager() {
        return SessionManager.getInstance();
    }
}
