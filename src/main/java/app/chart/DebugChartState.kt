/*
 * Mutable holder of a redraw counter and a linked list of Long/Float pairs.
 */
package app.chart

import java.util.LinkedList

data class DebugChartState(
    var redrawCounter: Int = 0,
    val buffer: MutableList<Pair<Long, Float>> = LinkedList()
)
