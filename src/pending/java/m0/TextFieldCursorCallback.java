/*
 * Adapts one CursorState to a single-argument function, with kind choosing how the argument is
 * read. Kind 0 takes a FlingMath and forwards its value as a tap. Every other kind takes a
 * PointerChange, moves the cursor to its position and consumes the event. Each call returns
 * Unit.INSTANCE.
 */
package m0;

import b2.FlingMath;
import kotlin.jvm.functions.Function1;
import p2.PointerChange;
import p2.PointerUtils;
import app.util.dispatch.MultiTypeHandler;
import w0.HandlerDefaults;
import app.version.Unit;

public final class TextFieldCursorCallback implements Function1 {

    public final int kind;
    public final CursorState state;

    public TextFieldCursorCallback(CursorState state, int type) {
        this.kind = type;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                long position = ((FlingMath) obj).value;
                MultiTypeHandler keyboardHandler = HandlerDefaults.Default;
                state.onTap(
                        position, keyboardHandler);
                return Unit.INSTANCE;
            case 1:
                PointerChange event = (PointerChange) obj;
                long pointerPosition = PointerUtils.getPointerPosition(event, false);
                state.updateCursor(pointerPosition);
                // Consuming after the cursor update marks the change as used, so other pointer
                // handlers that see this event can tell it was handled.
                event.consume();
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here and behaves exactly like kind 1.
            default:
                PointerChange event2 = (PointerChange) obj;
                long pointerPosition2 = PointerUtils.getPointerPosition(event2, false);
                state.updateCursor(pointerPosition2);
                event2.consume();
                return Unit.INSTANCE;
        }
    }
}
