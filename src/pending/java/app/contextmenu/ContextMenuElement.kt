/*
 * Compose modifier element that creates a ContextMenuHandlerNode from a handler state, two
 * callbacks and a position provider, and points an existing node at new values on update.
 * Reference equality decides whether Compose keeps a node unchanged or calls update.
 */
package app.contextmenu

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState
import androidx.compose.foundation.text.contextmenu.modifier.c_2
import m0.w_2
import androidx.compose.ui.node.ModifierNodeElement

internal class ContextMenuElement(
    val handlerState: c_2,
    val onShow: Function1<*, *>,
    val onHide: Function1<*, *>,
    val positionProvider: w_2
) : ModifierNodeElement<ContextMenuHandlerNode>() {
    override fun create(): ContextMenuHandlerNode {
        return ContextMenuHandlerNode(handlerState, onShow, onHide, positionProvider)
    }

    override fun update(node: ContextMenuHandlerNode) {
        // Order matters: the old state's a is cleared before the node switches to handlerState,
        // then the new state's a points back at the node and its b records whether the node is
        // attached.
        node.toolbarNode.a = null
        node.toolbarNode = handlerState
        handlerState.a = node
        handlerState.b = if (node.isAttached)
            ToolbarHandlerState.Attached
        else
            ToolbarHandlerState.Detached
        node.anchorProvider = onShow
        node.dismissCallback = onHide
        node.boundsProvider = positionProvider
    }

    override fun hashCode(): Int {
        var result = handlerState.hashCode()
        result = 31 * result + onShow.hashCode()
        result = 31 * result + onHide.hashCode()
        result = 31 * result + positionProvider.hashCode()
        return result
    }

    /**
     * Identity comparison means a newly allocated lambda with an identical body counts as
     * different and triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuElement) return false
        return handlerState === other.handlerState &&
            onShow === other.onShow &&
            onHide === other.onHide &&
            positionProvider === other.positionProvider
    }
}
