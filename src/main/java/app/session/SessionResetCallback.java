/*
 * Adapts the outcome of an anonymous re-login to Kotlin's one-argument function type, with
 * behaviour chosen by the kind given at construction. Kinds 0 and 1 clear the handler's handling
 * flag so that a later unauthorized event can start another attempt. Any other kind logs the
 * failure and requests a restart.
 */
package app.session;

import app.logging.Logger2;
import com.google.android.gms.internal.measurement.w3_2;
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason;
import kotlin.jvm.functions.Function1;

public final class SessionResetCallback implements Function1 {
    public final int kind;
    public final UnauthorizedRecoveryHandler handler;

    public SessionResetCallback(UnauthorizedRecoveryHandler unauthorizedRecoveryHandler, int i) {
        this.kind = i;
        this.handler = unauthorizedRecoveryHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.handler.handling.set(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The argument is cast to Throwable, so kind 1 must only be used as an error
                // callback; kind 0 ignores its argument.
                Logger2.INSTANCE.warn(((Throwable) obj).toString());
                this.handler.handling.set(false);
                return kotlin.Unit.INSTANCE;
            default:
                String eString = ((Throwable) obj).toString();
                Logger2.INSTANCE.warn("Session reset failed: " + eString + " — restarting anyway");
                // The handler's context and RestartReason.SESSION_EXPIRED are handed to w3_2.I.
                w3_2.I(this.handler.context, RestartReason.SESSION_EXPIRED);
                return kotlin.Unit.INSTANCE;
        }
    }
}
