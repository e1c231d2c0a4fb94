/*
 * Wraps one RemoteConfigFacade in a public final field that only the constructor sets.
 */
package app.firebase;

import com.ixdezo.config.firebase.module.RemoteConfigFacade;

public final class FirebaseModuleBox {
    public final RemoteConfigFacade module;

    public FirebaseModuleBox(RemoteConfigFacade module) {
        this.module = module;
    }
}
