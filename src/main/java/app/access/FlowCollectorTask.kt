@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.access

import streams.DataStream
import streams.StreamCollector

class FlowCollectorTask(
    val kind: Int,
    val source: Any?,
    val extra: Any?,
) : DataStream {

    override suspend fun collect(collector: StreamCollector) {
        // The kind chooses both the expected source type and extra type; a mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> (source as DataStream).collect(
                MultiplexedFlowCollector(0, collector, extra as PlayerDebugFlowHolder)
            )
        }
    }
}
