/*
 * Two shared BalanceState instances, each holding an IndexedCallback with a different index as its
 * action.
 */
package app.payment3;

import callbacks.IndexedCallback;

public final class BalanceState extends BalanceStateHolder {
    public static final BalanceState empty = new BalanceState(new IndexedCallback(22));
    public static final BalanceState loaded = new BalanceState(new IndexedCallback(21));

    public BalanceState(kotlin.jvm.functions.Function1 function1) {
        super(function1);
    }
}
