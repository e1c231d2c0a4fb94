/*
 * Modifier element that stores x and y as startPadding and topPadding on an AspectRatioNode, with
 * rtlAware set true in both create and update. Equality compares x and y through r3.f_2.b and
 * ignores rtlAware, and the hash mixes in a constant true.
 */
package compose.layout

import v2.V

internal data class OffsetElement(
    private val x: Float,
    private val y: Float
) : androidx.compose.ui.node.ModifierNodeElement<AspectRatioNode>() {

    override fun create() = AspectRatioNode().also {
        it.startPadding = x
        it.topPadding = y
        it.rtlAware = true
    }

    override fun update(node: AspectRatioNode) {
        // Ask the layout node to lay out again when the offset changed
        if (!r3.f_2.b(node.startPadding, x) || !r3.f_2.b(node.topPadding, y) || !node.rtlAware) {
            // Runs only when a value differs or rtlAware was false, and it runs before the fields
            // are written, so the check sees the old values.
            v2.g_2.t(node).V(false)
        }
        node.startPadding = x
        node.topPadding = y
        node.rtlAware = true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetElement ?: return false
        return r3.f_2.b(x, otherModifier.x) && r3.f_2.b(y, otherModifier.y)
    }

    override fun toString(): String =
        "OffsetModifierElement(x=${r3.f_2.c(x)}, y=${r3.f_2.c(y)}, " +
                "rtlAware=true)"
}
