package app.contextmenu;

import bounds.BoundsFunction;
import functions.Action2;
import functions.Function1;
import modifiers.UiState;
import toolbar.ToolbarState;

public abstract class ContextMenuModifiers {
    public static final UiState withContextMenu(UiState modifier,
            androidx.compose.foundation.text.contextmenu.modifier.c_2 contextMenuState,
            Function1 onContextMenuRequest, Function1 onContextMenuDismiss, BoundsFunction boundsOverride) {
        // The element is appended after the existing modifier, so earlier modifiers in the chain
        // come first.
        UiState element = new ContextMenuElement(contextMenuState, onContextMenuRequest, onContextMenuDismiss, boundsOverride);
        return modifier.then(element);
    }

    public static final UiState withToolbarHandler(UiState uiState, ToolbarState toolbarState) {
        ToolbarHandlerElement newElement = new ToolbarHandlerElement(toolbarState);
        return uiState.then(newElement);
    }

    /**
     * Unlike the other helpers, this one builds a new chain and does not extend one passed in.
     */
    public static final UiState withPointerCallback(Action2 action2) {
        UiState returnVal = new PointerCallbackElement(action2);
        return returnVal;
    }
}
