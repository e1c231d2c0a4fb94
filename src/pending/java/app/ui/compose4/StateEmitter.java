/*
 * Flow collector that stores each value it receives with setValue on its held state object, then
 * returns UnitValue.INSTANCE. A mode fixed at construction selects a branch, and every branch does
 * the same work.
 */
package app.ui.compose4;

import app.core.UnitValue;
import app.coroutines.SuspendCallback;
import app.flow.ValueCollector;

// Writes every emitted value into the state.
public final class StateEmitter implements ValueCollector {

    public final androidx.compose.runtime.g_2 state;
    public final int mode;

    public StateEmitter(androidx.compose.runtime.g_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, SuspendCallback cont) {
        // Any mode, including values outside 0 to 2, ends in the default branch with the same
        // effect.
        switch (this.mode) {
            case 0:
                state.setValue(obj);
                return UnitValue.INSTANCE;
            case 1:
                state.setValue(obj);
                return UnitValue.INSTANCE;
            case 2:
                state.setValue(obj);
                return UnitValue.INSTANCE;
            default:
                state.setValue(obj);
                return UnitValue.INSTANCE;
        }
    }
}
