/*
 * Event bus built on a MutableSharedFlow that replays the last 16 events to new collectors; with
 * DROP_OLDEST, emit never suspends and tryEmit never fails.
 */
package app.events;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

import app.version.Unit;

public final class EventBus {

    public final kotlinx.coroutines.flow.MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(16, 1, BufferOverflow.DROP_OLDEST);

    public final Object emitEvent(BusEvent event, Continuation continuation) {
        Object emit = this.flow.emit(event, continuation);
        // Passes the suspension marker through; otherwise it reports completion with
        // Unit.INSTANCE.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public final boolean tryEmitEvent(BusEvent event) {
        return this.flow.tryEmit(event);
    }

}
