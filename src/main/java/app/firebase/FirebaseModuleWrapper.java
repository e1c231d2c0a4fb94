/*
 * Keeps a single RemoteConfigFacade in a public final field, with the constructor as its only
 * setter.
 */
package app.firebase;

import com.ixdezo.config.firebase.module.RemoteConfigFacade;

public final class FirebaseModuleWrapper {
    public final RemoteConfigFacade module;

    public FirebaseModuleWrapper(RemoteConfigFacade module) {
        this.module = module;
    }
}
