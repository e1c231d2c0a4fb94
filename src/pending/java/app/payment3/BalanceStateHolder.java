package app.payment3;

/**
 * Holds the action run for a balance state.
 */
public abstract class BalanceStateHolder {

    public final kk0.k_2 action;

    public BalanceStateHolder(kk0.k_2 function1) {
        this.action = function1;
    }
}
