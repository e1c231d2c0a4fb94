package app.auth.passwordui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Both kinds just invoke the wrapped action and return the unit value.
 */
public final class ChainedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public ChainedAction(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
