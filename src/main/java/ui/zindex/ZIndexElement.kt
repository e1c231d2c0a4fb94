/*
 * Wraps a z-index value as a Compose modifier element. Create builds a ZIndexNode, and update
 * copies the value into an existing node. Equality and hashing depend only on zIndex, so Compose
 * can update the node rather than recreate it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")

package ui.zindex

import androidx.compose.ui.ZIndexNode
import androidx.compose.ui.node.ModifierNodeElement

class ZIndexElement(
    val zIndex: Float,
) : ModifierNodeElement<ZIndexNode>() {
    override fun create(): ZIndexNode {
        val node = ZIndexNode(zIndex)
        node.zIndex = zIndex
        return node
    }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false
        // Float.compareTo treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which matches
        // Float.hashCode.
        return zIndex.compareTo(other.zIndex) == 0
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=$zIndex)"
    }
}
