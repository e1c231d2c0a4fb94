/*
 * Groups the remote config wrapper, the resource provider and the remote config facade into one
 * object whose final fields are set once in the constructor.
 */
package app.config;

import com.ixdezo.config.firebase.module.RemoteConfigFacade;
import remoteconfig.RemoteConfigWrapper;
import resources.ResourceProvider;

public final class AppDependencies {
    public final RemoteConfigWrapper configSource;
    public final ResourceProvider userSource;
    public final RemoteConfigFacade firebaseModule;

    /**
     * References are stored as given, with no null checks.
     */
    public AppDependencies(RemoteConfigWrapper remoteConfigSource, ResourceProvider userSettingSource, RemoteConfigFacade firebaseModule) {
        this.configSource = remoteConfigSource;
        this.userSource = userSettingSource;
        this.firebaseModule = firebaseModule;
    }
}
