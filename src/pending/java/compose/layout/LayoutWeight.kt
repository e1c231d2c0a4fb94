/*
 * Modifier element carrying a weight ratio and a fill flag: i creates a CrossAxisAlignNode with
 * both set, k copies them onto an existing node, and equality and hashing use exactly these two
 * values.
 */
package compose.layout

internal class LayoutWeight(
    val ratio: Float,
    val cross: Boolean
) : androidx.compose.ui.node.ModifierNodeElement<CrossAxisAlignNode>() {

    override fun i() = CrossAxisAlignNode().also {
        it.weight = ratio
        it.fill = cross
    }

    override fun k(node: CrossAxisAlignNode) {
        node.weight = ratio
        node.fill = cross
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? LayoutWeight ?: return false
        return ratio == otherModifier.ratio && cross == otherModifier.cross
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + cross.hashCode()
        return result
    }
}
