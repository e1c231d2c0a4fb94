/*
 * Static helpers that attach context menu behaviour as modifier elements.
 */
package app.contextmenu;

import bounds.BoundsFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import toolbar.ToolbarState;

public abstract class ContextMenuModifiers {
    public static final Modifier withContextMenu(Modifier modifier,
            androidx.compose.foundation.text.contextmenu.modifier.c_2 contextMenuState,
            Function1 onContextMenuRequest, Function1 onContextMenuDismiss, BoundsFunction boundsOverride) {
        // The new element is chained after the given modifier, so it applies after everything
        // already in that chain; withToolbarHandler chains the same way.
        Modifier element = new ContextMenuElement(contextMenuState, onContextMenuRequest, onContextMenuDismiss, boundsOverride);
        return modifier.then(element);
    }

    public static final Modifier withToolbarHandler(Modifier uiState, ToolbarState toolbarState) {
        ToolbarHandlerElement newElement = new ToolbarHandlerElement(toolbarState);
        return uiState.then(newElement);
    }

    /**
     * Unlike the other two, this returns the element alone rather than appending it to an existing
     * modifier.
     */
    public static final Modifier withPointerCallback(Function2 action2) {
        Modifier returnVal = new PointerCallbackElement(action2);
        return returnVal;
    }
}
