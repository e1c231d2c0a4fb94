/*
 * Records where its layout node is placed so a context menu can later be positioned relative to
 * it, and delegates pointer input to a child node built around itself.
 */
package app.contextmenu;

import app.ui.compose4.MutableState;
import app.ui.compose4.MutableStateImpl;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.DelegatingNode;
import nodes.LayoutAwareNode;
import nodes.PointerAwareNode;
import androidx.compose.ui.input.pointer.PointerIcon;
import pointer.PointerIcons;

public final class ContextMenuAnchorNode extends DelegatingNode implements LayoutAwareNode, PointerAwareNode {
    public Function2 pointerCallback;

    /**
     * Starts as null and is set on each placement; ContextMenuSession reads it and fails if a menu
     * is opened before the first placement.
     */
    public final MutableState anchorCoordinates;

    public ContextMenuAnchorNode(Function2 action2) {
        this.pointerCallback = action2;
        this.anchorCoordinates = androidx.compose.runtime.f_2.h(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        androidx.compose.foundation.text.contextmenu.modifier.a_2 modifierNode =
                new androidx.compose.foundation.text.contextmenu.modifier.a_2(this);
        PointerIcon pointerIcon = PointerIcons.Default;
        delegate(new androidx.compose.ui.input.pointer.f_2(null, null, modifierNode));
    }

    @Override
    public final void onPlaced(androidx.compose.ui.layout.LayoutCoordinates coordinates) {
        ((MutableStateImpl) anchorCoordinates).setValue(coordinates);
    }
}
