/*
 * A Flow that, for kind 0, collects the source flow through a MultiplexedFlowCollector tagged 0
 * holding the PlayerDebugFlowHolder in extra.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorTask(
    val kind: Int,
    val source: Any?,
    val extra: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // No other kind has a branch, so collecting emits nothing and returns at once.
        when (kind) {
            0 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(0, collector, extra as PlayerDebugFlowHolder)
            )
        }
    }
}
