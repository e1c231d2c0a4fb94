/*
 * Wraps one RemoteConfigFacade in a final field set by the constructor; nothing else is stored.
 */
package app.config.firebase;

import com.ixdezo.config.firebase.module.RemoteConfigFacade;

public final class FirebaseModuleHolder {
    public final RemoteConfigFacade module;

    public FirebaseModuleHolder(RemoteConfigFacade remoteConfigFacade) {
        this.module = remoteConfigFacade;
    }
}
