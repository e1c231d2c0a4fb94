/*
 * Creates a shared flow and exposes it through a FlowWrapper for emitters and collectors.
 */
package app.flow.state;

import coroutines.CoroutineScopes;
import kotlinx.coroutines.CoroutineScopeKt;
import app.coroutine.DispatcherSet;
import app.coroutine.ScopeJob;
import app.dispatch.DefaultDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.flow.FlowWrapper;
import app.util.DateFormatter;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FlowHolder {
    public final FlowWrapper flow;

    public FlowHolder() {
        ScopeJob scopeJob = CoroutineScopes.create();
        DefaultIoScheduler ioDispatcher = DispatcherSet.IO;
        CoroutineScopeKt.CoroutineScope(DateFormatter.withScope(scopeJob, DefaultDispatcher.DEFAULT));
        // The arguments are replay, extra buffer capacity and overflow policy. New collectors get
        // no past values, and once seven emissions are buffered for a slow collector, the eighth
        // emitter suspends.
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 7, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.flow = new FlowWrapper(sharedFlow);
    }
}
