package app.payment3;

/**
 * Holds the action run for a balance state.
 */
public abstract class BalanceStateHolder {

    public final kotlin.jvm.functions.Function1 action;

    public BalanceStateHolder(kotlin.jvm.functions.Function1 function1) {
        this.action = function1;
    }
}
