/*
 * Publishes cache invalidation reasons on a hot shared flow, which subscribers read through a
 * read-only wrapper. emitEvent launches a coroutine in a scope built from a supervisor job and the
 * default scheduler. The caller therefore returns at once while the launched block runs
 * asynchronously.
 */
package com.ixdezo.android.data.cache.invalidation;

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import coroutines.DispatcherRegistry;
import coroutines.ParentJob;

import kotlinx.coroutines.flow.SharedFlowKt;
import flows.ReadOnlyFlow;

import formatting.DateFormatter;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import scheduling.SchedulerDispatcher;

import scopes.ScopeImpl;

public final class ClearCacheWithReasonListenerImpl {
    /**
     * No replay and seven buffered slots. With no subscribers an emitted value is dropped. With
     * SUSPEND, an emit waits once all seven slots hold undelivered values, and that wait falls on
     * the launched coroutine rather than the caller.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 7, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final ReadOnlyFlow publicEvents = new ReadOnlyFlow(events);
    public final ScopeImpl scope;

    public ClearCacheWithReasonListenerImpl() {
        // A supervisor job keeps one failing launched coroutine from cancelling the scope and
        // every later emit.
        ParentJob parentJob = SupervisorKt.SupervisorJob(null);
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        scope = CoroutineScopeKt.CoroutineScope(DateFormatter.combine(parentJob, DefaultScheduler.INSTANCE));
    }

    public final void emitEvent(InvalidateReason reason) {
        ClearCacheWithReasonListenerImpl$emitEvent$1 block = new ClearCacheWithReasonListenerImpl$emitEvent$1(this, reason,
                null);
        // mask 3: default context and start mode
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
