package app.pointer.input;

import androidx.compose.ui.input.pointer.PointerEventPass;

import v2.e_2;

/**
 * Receives pointer events for each pass, plus a cancel when input stops.
 */
public interface PointerInputHandler extends e_2 {
    void onCancelPointerInput();

    void onPointerEvent(final d3.a_2 event, final PointerEventPass pointerEventPass);
}
