/*
 * Declares a node that reacts to indirect pointer events on each event pass and to cancellation of
 * that input.
 */
package app.pointer.input;

import androidx.compose.ui.input.pointer.PointerEventPass;

import androidx.compose.ui.node.DelegatableNode;

public interface PointerInputHandler extends DelegatableNode {
    void onCancelPointerInput();

    void onPointerEvent(final androidx.compose.ui.input.indirect.IndirectPointerEvent event, final PointerEventPass pointerEventPass);
}
