/*
 * Function0 bound to an AnalyticsDialogFragment whose position picks one of three jobs. Position 0
 * reads the balance string from the fragment arguments, 1 maps the fragment's title to
 * BalanceState.empty or BalanceState.loaded, and any other position runs the action of the
 * fragment's placeholder state with the fragment as its argument.
 */
package app.payment3;

import android.os.BaseBundle;

public final class BalanceProvider implements kotlin.jvm.functions.Function0 {

    public final int position;

    public final AnalyticsDialogFragment owner;

    public BalanceProvider(AnalyticsDialogFragment analyticsDialogFragment, int i) {
        this.position = i;
        this.owner = analyticsDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.position) {
            case 0:
                BaseBundle baseBundle = this.owner.getArguments();
                if (baseBundle != null) {
                    // Null comes back both for a missing arguments bundle and for a missing
                    // balance key.
                    return baseBundle.getString("balance");
                }
                return null;
            case 1:
                String str = (String) this.owner.titleLazy.getValue();
                // Null, empty and whitespace-only titles count as empty; e.g. " " gives empty, "5"
                // gives loaded.
                if (str == null || kotlin.text.StringsKt.isBlank(str)) {
                    return BalanceState.empty;
                }
                return BalanceState.loaded;
            default:
                AnalyticsDialogFragment analyticsDialogFragment = this.owner;
                ((BalanceStateHolder) analyticsDialogFragment.placeholderLazy.getValue()).action.invoke(analyticsDialogFragment);
                return kotlin.Unit.INSTANCE;
        }
    }
}
