/*
 * Compose modifier element whose node holds a state and, only when created, delegates to a
 * ContextMenuAreaNode wired to an ActionEventHandler around that node; equality follows the
 * identity of state.
 */
package app.contextmenu

import app.dialog2.ActionEventHandler
import androidx.compose.ui.node.ModifierNodeElement
import w0.v_2

internal class ToolbarHandlerElement(val state: v_2) : ModifierNodeElement<ContextMenuToolbarNode>() {
    override fun create(): ContextMenuToolbarNode {
        val toolbarNode = ContextMenuToolbarNode()

        toolbarNode.state = state

        val handler = ActionEventHandler(toolbarNode, 15)
        toolbarNode.delegate(ContextMenuAreaNode().apply { toolbarState =
            handler
        })

        return toolbarNode
    }

    override fun update(node: ContextMenuToolbarNode) {
        // Only state is refreshed; the delegate and handler built in create are not rebuilt here.
        node.state = state

    }

    override fun hashCode(): Int = state.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is ToolbarHandlerElement && state === other.state)
    }
}
