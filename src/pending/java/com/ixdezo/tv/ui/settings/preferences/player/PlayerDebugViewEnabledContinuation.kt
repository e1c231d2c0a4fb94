/*
 * A hand-written coroutine continuation that, when resumed, stores the result, flags itself as
 * resumed and calls the downstream collector's emit with null and itself. The suppression lets the
 * file subclass the standard library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdezo.tv.ui.settings.preferences.player

import app.flow.FlowMappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlayerDebugViewEnabledContinuation(
    val downstream: FlowMappingCollector<Any?>,
    continuation: Continuation<Any?>?
): ContinuationImpl(continuation) {
    /**
     * Stays success(null) until the first resume.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the continuation as resumed
        label = label or Int.MIN_VALUE
        // Whatever emit returns, including the suspension marker, goes back to the resumer
        // unchanged.
        return downstream.emit(null, this)
    }
}
