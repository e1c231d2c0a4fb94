/*
 * Coroutine context element stored under ComposerEmpty.CONTEXT_KEY. Its runSuspending suspends the
 * caller on a new cancellable continuation. It then passes a handle holding that continuation and
 * the caller's block, together with the ComposerRunnable given at construction, to a holder that
 * each instance creates. The Cancellable returned for that registration is tied to the
 * continuation's cancellation.
 */
package app.ui.compose4;

import androidx.leanback.widget.c0;

import async.CancellableContinuation;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.Continuation;
import coroutine.CoroutineElement;

import disposal.DisposeOnCancel;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationContext implements SuspendingContextElement {
    public final ComposerRunnable runnable;
    public final c0 holder;

    /**
     * Each instance creates its own holder, so registrations are never shared between two
     * ContinuationContext objects.
     */
    public ContinuationContext(ComposerRunnable composerRunnable) {
        this.runnable = composerRunnable;
        this.holder = new c0();
    }

    @Override // coroutine.CoroutineElement
    public final Object fold(Object obj, Function2 action2) {
        return action2.invoke(obj, this);
    }

    @Override // coroutine.CoroutineElement
    public final CoroutineElement get(Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // coroutine.CoroutineElement
    public final Key getKey() {
        return ComposerEmpty.CONTEXT_KEY;
    }

    @Override // coroutine.CoroutineElement
    public final CoroutineContext minusKey(Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // coroutine.CoroutineElement
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override // app.ui.compose4.SuspendingContextElement
    public final Object runSuspending(Function1 block, Continuation continuation) {
        // Wrapping the intercepted continuation makes a later resume go through the caller's
        // dispatcher rather than the resuming thread.
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
        // Cancellability is set up before the cancellation handler is installed below.
        cancellableContinuation.initCancellability();
        CancellableContinuationHandle cancellableContinuationHandle = new CancellableContinuationHandle();
        // The handle carries both the continuation to resume and the caller's block, which is
        // stored in onCancellation.
        cancellableContinuationHandle.continuation = cancellableContinuation;
        cancellableContinuationHandle.onCancellation = block;
        ComposerRunnable composerRunnable = this.runnable;
        Cancellable subscribeAndRun = this.holder.w(cancellableContinuationHandle, composerRunnable);
        // Drops the subscription again when the caller is cancelled.
        cancellableContinuation.invokeOnCancellation(new DisposeOnCancel(subscribeAndRun, 1));
        // The continuation's current result is returned straight to the caller.
        Object result = cancellableContinuation.getResult();
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
