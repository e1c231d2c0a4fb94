// Stands in for Compose's DelegatableNodeKt under its minified name (t requireLayoutNode), with V, LayoutNode's requestRelayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package v2

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

object g_2 {
    @JvmStatic
    fun t(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}

fun LayoutNode.V(forceRequest: Boolean) = requestRelayout(forceRequest)
