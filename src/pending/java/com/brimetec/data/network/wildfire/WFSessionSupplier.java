/*
 * Supplies one of three WFSession services on demand. The variant picks whether invoke builds the
 * anonymous Wildfire service, the auth service or the server-resolution service, so the creating
 * call runs only when invoke is called.
 */
package com.brimetec.data.network.wildfire;

import kotlin.jvm.functions.Function0;

public final class WFSessionSupplier implements Function0 {
    public final int variant;
    public final WFSession session;

    public WFSessionSupplier(WFSession wFSession, int i) {
        this.variant = i;
        this.session = wFSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any variant other than 0 or 1 yields the server-resolution service.
        switch (this.variant) {
            case 0:
                return WFSession.createAnonymousWildfireService(this.session);
            case 1:
                return WFSession.createAuthService(this.session);
            default:
                return WFSession.createServerResolutionService(this.session);
        }
    }
}
