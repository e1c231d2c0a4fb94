/*
 * Modifier element that creates a RelocationNode bound to its a_2 requester and, on update,
 * rebinds an existing node to it. Equality and hash use only the requester, so two elements with
 * the same requester are equal.
 */
package app.relocation

import androidx.compose.foundation.relocation.a_2
import androidx.compose.ui.node.ModifierNodeElement

class BringIntoViewRequesterElement(private val requester: a_2) :
    ModifierNodeElement<RelocationNode>() {

    override fun create() = RelocationNode().also { it.requester = requester }

    // Moves the node from the previous requester's node list to the current one.
    override fun update(node: RelocationNode) {
        val previous = node.requester
        // The type check also skips a null previous requester, as on a node's first binding.
        if (previous is a_2) {
            previous.a.j(node)
        }
        val current = requester
        if (current is a_2) {
            current.a.b(node)
        }
        // Stored last, so the next update detaches the node from this requester.
        node.requester = current
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is BringIntoViewRequesterElement &&
                requester == other.requester
    }

    override fun hashCode(): Int {
        return requester.hashCode()
    }
}
