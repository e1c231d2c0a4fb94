/*
 * Holds one RemoteConfigFacade, fixed at construction in a public final field, and has no other
 * state.
 */
package app.firebase;

import com.ixdezo.config.firebase.module.RemoteConfigFacade;

public final class FirebaseModuleRef {
    public final RemoteConfigFacade module;

    public FirebaseModuleRef(RemoteConfigFacade module) {
        this.module = module;
    }
}
