/*
 * Ends the "firstRenderTime" trace at the list view's first draw after the state flow turns true,
 * if tracing is enabled.
 */
package com.ixdezo.tv.analytics.trace

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import perf.PerfTracer
import perf.Tracer

internal object FirstDrawTraceLauncher {
    fun launch(
        tracer: Tracer,
        state: StateFlow<Boolean>,
        view: FastScrollVerticalRecycledView?,
        lifecycle: Lifecycle,
    ) {
        // Any tracer that is not a PerfTracer makes this cast throw.
        val perfTracer = tracer as PerfTracer
        if (!perfTracer.enabled) return

        lifecycle.coroutineScope.launch {
            // StateFlow replays its current value, so this returns at once when it is already
            // true.
            state.filter { it }.first()
            if (view != null) {
                view.drawsFlow().take(1).first()
                perfTracer.endTrace("firstRenderTime")
            }
        }
    }
}
