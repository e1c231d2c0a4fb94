/*
 * Modifier element that copies four edge amounts onto an OffsetNode as offsets, with enabled set
 * true whenever it creates or updates a node. Construction checks the amounts, equality compares
 * all four through r3.f_2.b, and the hash mixes in a constant true.
 */
package compose.layout

internal class PaddingValuesElement(
    private val start: Float,
    private val top: Float,
    private val end: Float,
    private val bottom: Float
) : androidx.compose.ui.node.ModifierNodeElement<OffsetNode>() {

    init {
        // Each amount must be 0 or more, or NaN; a start of -1 sends the message to g0.a_2.a,
        // while NaN passes.
        if (!((start >= 0 || start.isNaN()) && (top >= 0 || top.isNaN()) &&
                    (end >= 0 || end.isNaN()) && (bottom >= 0 || bottom.isNaN()))
        ) {
            g0.a_2.a("Padding must be non-negative")
        }
    }

    override fun create(): OffsetNode = OffsetNode().also {
        it.startOffset = start
        it.topOffset = top
        it.endOffset = end
        it.bottomOffset = bottom
        it.enabled = true
    }

    override fun update(node: OffsetNode) {
        node.startOffset = start
        node.topOffset = top
        node.endOffset = end
        node.bottomOffset = bottom
        node.enabled = true
    }

    override fun equals(other: Any?): Boolean {
        // There is no identity shortcut, and anything that is not a PaddingValuesElement, null
        // included, compares unequal.
        val otherModifier = other as? PaddingValuesElement ?: return false
        return r3.f_2.b(start, otherModifier.start) &&
                r3.f_2.b(top, otherModifier.top) &&
                r3.f_2.b(end, otherModifier.end) &&
                r3.f_2.b(bottom, otherModifier.bottom)
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
