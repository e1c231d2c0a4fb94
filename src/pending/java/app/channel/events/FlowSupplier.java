/*
 * Lazy supplier whose behaviour is chosen by kind: kinds 0 to 2 ask the RowPosition provider to
 * build a named flow tracer, handing it another FlowSupplier as its enabled check and a
 * FlowCallback, while kinds 3 to 5 read a flow-tracing switch from the provider's remote
 * configuration. Splash pairs with kind 3, EpgGrid with kind 5 and Main with kind 4, so each
 * tracer checks its own switch. Tracer creation failures are caught and reported rather than
 * thrown.
 */
package app.channel.events;

import app.dispatch.RowPosition;
import app.flow.FlowCallback;
import kotlin.jvm.functions.Function0;
import app.logging.AppLogger;
import com.ixdezo.config.firebase.module.RemoteConfigFacade;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Kinds 0-2 create the splash, EPG grid and main flow tracers (null when creation fails);
 * kinds 3-5 read whether the matching flow tracing is enabled.
 */
public final class FlowSupplier implements Function0 {
    /**
     * Values 0 to 4 have their own branch; every other value, 5 included, reads the EpgGrid flow
     * switch.
     */
    public final int kind;
    public final RowPosition provider;

    public FlowSupplier(RowPosition provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        boolean splashFlow;
        switch (this.kind) {
            case 0:
                {
                    RowPosition rowPosition = this.provider;
                    Object result;
                    try {
                        // The nested FlowSupplier with kind 3 is what lets this tracer read the
                        // splash switch later, each time it is invoked.
                        result = rowPosition.createFlowTracer("SplashFlow", new FlowSupplier(rowPosition, 3), new FlowCallback(2));
                    } catch (Throwable th) {
                        // Any Throwable, including errors, is wrapped as a failure value instead
                        // of escaping invoke.
                        result = ResultKt.createFailure(th);
                    }
                    // When a Throwable comes back from the result it is reported to AppLogger and
                    // the method returns null instead of a tracer.
                    Throwable error = Result.a(result);
                    if (error != null) {
                        AppLogger.getInstance().report(error);
                        result = null;
                    }
                    return (TracingListener) result;
                }
            case 1:
                {
                    RowPosition rowPosition2 = this.provider;
                    Object result;
                    try {
                        // Kind 5 reaches the default branch below, which reads the EpgGrid switch,
                        // so this tracer is paired with its own flag.
                        result = rowPosition2.createFlowTracer("EpgGridFlow", new FlowSupplier(rowPosition2, 5), new FlowCallback(4));
                    } catch (Throwable th2) {
                        result = ResultKt.createFailure(th2);
                    }
                    Throwable error2 = Result.a(result);
                    if (error2 != null) {
                        AppLogger.getInstance().report(error2);
                        result = null;
                    }
                    return (TracingListener) result;
                }
            case 2:
                {
                    RowPosition rowPosition3 = this.provider;
                    Object result;
                    try {
                        // Kind 4 reads the main flow switch, pairing this tracer with its own
                        // flag.
                        result = rowPosition3.createFlowTracer("MainFlow", new FlowSupplier(rowPosition3, 4), new FlowCallback(3));
                    } catch (Throwable th3) {
                        result = ResultKt.createFailure(th3);
                    }
                    Throwable error3 = Result.a(result);
                    if (error3 != null) {
                        AppLogger.getInstance().report(error3);
                        result = null;
                    }
                    return (TracingListener) result;
                }
            case 3:
                // provider.config must be a RemoteConfigFacade or this cast throws
                // ClassCastException, which, unlike tracer creation, is not caught here.
                splashFlow = ((RemoteConfigFacade) this.provider.config).getAppTraceConfig().getFlowTracing().getSplashFlow();
                break;
            case 4:
                splashFlow = ((RemoteConfigFacade) this.provider.config).getAppTraceConfig().getFlowTracing().getMainFlow();
                break;
            default:
                splashFlow = ((RemoteConfigFacade) this.provider.config).getAppTraceConfig().getFlowTracing().getEpgGridFlow();
                break;
        }
        // The variable holds whichever switch the branch read, not only the splash one, and is
        // returned boxed as a Boolean.
        return splashFlow;
    }
}
