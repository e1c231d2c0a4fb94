/*
 * Runs as a coroutine whose result is copied into the held CompletableFuture. A normal result
 * completes the future, and cancellation or failure completes it exceptionally with the cause. As
 * the future's completion callback, it cancels the coroutine when the future finishes.
 */
package app.net.futures;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import app.version.Unit;

import kotlinx.coroutines.AbstractCoroutine;

public final class CompletableFutureObserver extends AbstractCoroutine implements BiFunction {
    public final CompletableFuture future;

    public CompletableFutureObserver(CoroutineContext parentContext, CompletableFuture future) {
        // The two true flags attach this coroutine to the parent job and start it active.
        super(parentContext, true, true);
        this.future = future;
    }

    // Called when the observed future finishes; cancels this coroutine.
    @Override
    public final Object apply(Object obj, Object obj2) {
        cancel(null);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        this.future.completeExceptionally(cause);
    }

    @Override
    public final void onCompleted(Object value) {
        this.future.complete(value);
    }
}
