/*
 * Modifier element that creates an ActionNode for the holder lambda. Elements compare by lambda
 * identity, so a new lambda instance makes update swap the node's action.
 */
package app.tv.state

import androidx.compose.ui.node.ModifierNodeElement

private class NodeElement(val holder: () -> Unit) : ModifierNodeElement<ActionNode>() {
    override fun create() = ActionNode(holder)

    override fun update(node: ActionNode) {
        node.action = holder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false

        if (holder !== other.holder) return false

        return true
    }

    override fun hashCode(): Int {
        return holder.hashCode()
    }
}
