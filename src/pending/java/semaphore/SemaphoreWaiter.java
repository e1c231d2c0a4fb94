/*
 * Adapts a cancellable continuation waiting on a mutex, so that resuming it also sets the mutex
 * field reached through MutexImpl.I to null. tryResume clears that field only when resumption
 * yields a token, while completeResume always clears it before dispatching Unit. Every other
 * method forwards straight to the wrapped continuation.
 */
package semaphore;

import symbol.Symbol;

import app.dialog2.ActionEventHandler;
import app.dispatch4.ComposableLambda;
import app.version.Unit;

import kotlin.coroutines.CoroutineContext;

import cancellable.CancellableContinuation;
import cancellable.CancellableContinuationImpl;
import cancellable.SelectInstance;

import functions.OnCancellation;

import kotlinx.coroutines.sync.MutexImpl;

import internal.Segment;

public final class SemaphoreWaiter implements CancellableContinuation, SelectInstance {
    /**
     * The mutex whose MutexImpl.I field is cleared on resumption.
     */
    public final MutexImpl mutex;
    /**
     * Wrapped continuation; context, cancellation and resume calls all go to it.
     */
    public final CancellableContinuationImpl continuation;

    public SemaphoreWaiter(MutexImpl mutex, CancellableContinuationImpl continuation) {
        this.mutex = mutex;
        this.continuation = continuation;
    }

    @Override
    public final void cancelCell(Segment segment, int i) {
        // Forwarded unchanged to the wrapped continuation.
        continuation.cancelCell(segment, i);
    }

    @Override
    public final CoroutineContext getContext() {
        return continuation.context;
    }

    @Override
    public Symbol tryResume(final Object value, final OnCancellation onCancellation) {
        // Values other than Unit throw ClassCastException here.
        Unit convertedValue = (Unit) value;
        // This handler, built from the mutex and this waiter, is the one passed to tryResumeImpl;
        // the onCancellation argument is not used.
        ComposableLambda handler = new ComposableLambda(mutex, this);
        final Symbol token = continuation.tryResumeImpl(convertedValue, handler);
        // Non-null means this call claimed the resumption, so the field is cleared; a null token
        // leaves the mutex unchanged.
        if (token != null) {
            MutexImpl.I.set(mutex, null);
        }
        return token;
    }

    @Override
    public final void completeResume(Object token, OnCancellation handler) {
        // Cleared before dispatch, so code that runs on resumption sees the field already null;
        // token and handler arguments are not used.
        MutexImpl.I.set(mutex, null);
        ActionEventHandler actionEventHandler = new ActionEventHandler(22, mutex, SemaphoreWaiter.this);
        // Resumes with Unit in the continuation's own resume mode, wrapping an ActionEventHandler
        // built from 22, the mutex and this waiter.
        continuation.dispatch(Unit.INSTANCE, continuation.resumeMode, new ComposableLambda(actionEventHandler, 1));
    }


    @Override
    public final boolean cancel(Throwable cause) {
        // Returns whatever the wrapped continuation reports; the mutex is not touched here.
        return continuation.cancel(cause);
    }

    @Override
    public final void completeResumeValue(Object token) {
        continuation.completeResumeValue(token);
    }

    @Override
    public final void resumeWith(Object value) {
        // Passes the raw result through without the Unit cast or clearing done on the resume paths
        // above.
        continuation.resumeWith(value);
    }
}
