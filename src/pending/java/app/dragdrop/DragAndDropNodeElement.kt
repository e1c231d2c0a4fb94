/*
 * Modifier element whose create returns the node already held in node.a instead of building a new
 * one, while update does nothing.
 */
package app.dragdrop

import androidx.compose.ui.draganddrop.a_2
import androidx.compose.ui.node.ModifierNodeElement

class DragAndDropNodeElement(
    val node: a_2
) : ModifierNodeElement<DragAndDropNode>() {
    override fun create(): DragAndDropNode = node.a

    override fun update(node: DragAndDropNode) = Unit

    /**
     * Equality is identity only, so two elements wrapping the same value still compare unequal,
     * while hashCode comes from node.a.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return node.a.hashCode()
    }
}
