/*
 * Adapts a one-argument action to a two-argument function. invoke runs the action on its first
 * argument and returns Kotlin's Unit, whatever the mode.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function2 {

    public final Function1 action;
    public final int mode;

    public ActionInvoker(int mode, Function1 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object onPosition, Object top) {
        // Both branches do the same work, so the mode given at construction does not change the
        // result.
        switch (this.mode) {
            case 0:
                this.action.invoke(onPosition);
                return Unit.INSTANCE;
            default:
                this.action.invoke(onPosition);
                return Unit.INSTANCE;
        }
    }
}
