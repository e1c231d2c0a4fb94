/*
 * Carries one RemoteConfigFacade reference in a public final field that only its constructor
 * assigns.
 */
package app.firebase;

import com.ixdezo.config.firebase.module.RemoteConfigFacade;

public final class FirebaseModuleHolder {
    public final RemoteConfigFacade module;

    public FirebaseModuleHolder(RemoteConfigFacade module) {
        this.module = module;
    }
}
