/*
 * Pairs a one-argument callback with a package card so the pair can serve as a no-argument click
 * action. PackageCardItem builds kind 0 around onSelect and kind 1 around onDetails.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.version.Unit;
import domain.state.PackageCardUi;

public final class PackageClickAction implements Function0 {
    public final int variant;
    public final Function1 action;
    public final PackageCardUi packageInfo;

    public PackageClickAction(Function1 function1, PackageCardUi packageCardUi, int i) {
        this.variant = i;
        this.action = function1;
        this.packageInfo = packageCardUi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever the kind, the stored card goes to the callback and Unit comes back.
        switch (this.variant) {
            case 0:
                this.action.invoke(this.packageInfo);
                break;
            default:
                this.action.invoke(this.packageInfo);
                break;
        }
        return Unit.INSTANCE;
    }
}
