/*
 * Wraps the subscription screen's close step as a no-argument Kotlin function bound to a
 * SubscriptionComponentHolder, which must be a Fragment since it is assigned to one.
 * ComposableContentLambda creates one instance of kind 0 and one of kind 1.
 */
package app.subscription3;

import android.os.Bundle;

public final class CloseResultAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SubscriptionComponentHolder holder;

    public CloseResultAction(SubscriptionComponentHolder subscriptionComponentHolder, int i) {
        this.kind = i;
        this.holder = subscriptionComponentHolder;
    }

    @Override
    public final Object invoke() {
        // Both variants report the close result to the parent fragment manager, then go back.
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                androidx.fragment.app.Fragment fragment = this.holder;
                // The bundle is empty, so only the fixed key carries meaning to a listener in the
                // parent fragment manager.
                fragment.I0().j0("SUBSCRIPTION_FRAGMENT_CALLBACK_CLOSE_RESULT", bundle);
                fragment.A0().c().c();
                return kotlin.Unit.INSTANCE;
            default:
                Bundle bundle2 = new Bundle();
                androidx.fragment.app.Fragment fragment2 = this.holder;
                fragment2.I0().j0("SUBSCRIPTION_FRAGMENT_CALLBACK_CLOSE_RESULT", bundle2);
                fragment2.A0().c().c();
                return kotlin.Unit.INSTANCE;
        }
    }
}
