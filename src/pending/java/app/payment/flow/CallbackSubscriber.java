/*
 * Coroutine that reports its outcome to the delegate sink chosen by mode. On cancellation it first
 * asks the sink to take the failure; only when the sink declines or throws does the error go to
 * CoroutineErrors.handleException with this coroutine's context. On completion it calls onComplete
 * or success, and any exception thrown by the sink goes to the same handler.
 */
package app.payment.flow;

import app.analytics.switchmap.BitmapLoader;

import kotlin.coroutines.CoroutineContext;

import coroutines.ChannelCoroutineBase;

import emitter.CompletionSink;
import emitter.ValueSink;

public final class CallbackSubscriber extends ChannelCoroutineBase {
    public final Object delegate;
    // 0 delivers to a completion sink, any other value to a value sink
    public final int mode;

    public CallbackSubscriber(CoroutineContext executionContext, Object obj, int i) {
        super(executionContext, false, true);
        this.mode = i;
        this.delegate = obj;
    }

    @Override
    public final void onCancelled(Throwable th, boolean handled) {
        switch (this.mode) {
            case 0:
                try {
                    // When tryFail returns true the sink has taken the error and nothing more
                    // happens; when it returns false, control falls through to the global handler.
                    if (((CompletionSink) this.delegate).tryFail(th)) {
                        return;
                    }
                } catch (Throwable th2) {
                    // An exception thrown by the sink is attached to the original error as
                    // suppressed, so the handler receives both.
                    BitmapLoader.addSuppressed(th, th2);
                }
                CoroutineErrors.handleException(this.context, th);
                return;
            default:
                try {
                    if (((ValueSink) this.delegate).tryFail(th)) {
                        return;
                    }
                } catch (Throwable th3) {
                    BitmapLoader.addSuppressed(th, th3);
                }
                CoroutineErrors.handleException(this.context, th);
                return;
        }
    }

    @Override
    public final void onCompleted(Object obj) {
        // In mode 0 the result object is ignored and only completion is signalled; in any other
        // mode the value is passed to success.
        switch (this.mode) {
            case 0:
                try {
                    ((CompletionSink) this.delegate).onComplete();
                } catch (Throwable th) {
                    CoroutineErrors.handleException(this.context, th);
                }
                return;
            default:
                try {
                    ((ValueSink) this.delegate).success(obj);
                } catch (Throwable th2) {
                    CoroutineErrors.handleException(this.context, th2);
                }
        }
    }
}
