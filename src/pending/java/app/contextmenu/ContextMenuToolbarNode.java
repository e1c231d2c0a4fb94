/*
 * Layout-aware delegating node that only carries a mutable toolbar state.
 */
package app.contextmenu;

import androidx.compose.ui.node.DelegatingNode;
import nodes.LayoutAwareNode;
import toolbar.ToolbarState;

public final class ContextMenuToolbarNode extends DelegatingNode implements LayoutAwareNode {

    public ToolbarState state;
}
