/*
 * Compose content lambda bound to a SubscriptionDialogFragment, where position picks one of two
 * bodies. Position 0 renders ScreenScaffold with content derived from a new OrderResultContent at
 * position 1, so the outer body builds the inner one. Any other position reads the fragment's
 * lazily held order failure: when there is one it shows the order failure dialog with a remembered
 * callback, and when there is none it dismisses the fragment. Both bodies call skipToGroupEnd
 * instead when shouldExecute returns false.
 */
package app.payment3;

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent;

import androidx.compose.runtime.Composer;

import scaffold.ScreenScaffold;

import subscription.ui.SubscriptionDialogs;

public final class OrderResultContent implements kotlin.jvm.functions.Function2 {

    public final int position;

    public final SubscriptionDialogFragment owner;

    public OrderResultContent(SubscriptionDialogFragment subscriptionDialogFragment, int i) {
        this.position = i;
        this.owner = subscriptionDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the second argument are kept; shouldExecute gets whether they
        // differ from 2 and bit 0, so e.g. 2 passes (false, 0) and 3 passes (true, 1).
        int intValue = ((Integer) obj2).intValue() & 3;
        boolean z = false;
        switch (this.position) {
            case 0:
                if (composer.shouldExecute(intValue != 2, 1 & intValue)) {
                    // The scaffold's content argument is derived from a new position-1
                    // OrderResultContent for the same owner; the value 6 is passed through
                    // unchanged.
                    ScreenScaffold.render((kotlin.jvm.functions.Function2) o1.f_2.d(-2102721962, new OrderResultContent(this.owner, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (composer.shouldExecute(intValue != 2, 1 & intValue)) {
                    SubscriptionDialogFragment subscriptionDialogFragment = this.owner;
                    // A null failure takes the else branch below and dismisses the fragment.
                    SubscriptionEvent.OrderResult.Failure failure = (SubscriptionEvent.OrderResult.Failure) subscriptionDialogFragment.getContentLazy().getValue();
                    if (failure != null) {
                        composer.startReplaceGroup(-91859386);
                        // The fragment and the failure are both checked with changedInstance, so
                        // the cached callback is rebuilt when either one is a different instance.
                        boolean h = composer.changedInstance(subscriptionDialogFragment) | composer.changedInstance(failure);
                        Object N = composer.rememberedValue();
                        // The callback is also built on first composition, when the remembered
                        // slot still holds the empty marker.
                        if (h || N == Composer.Companion.getEmpty()) {
                            Object action = new app.dispatch2.DispatchAction(27, subscriptionDialogFragment, failure);
                            composer.updateRememberedValue(action);
                            N = action;
                        }
                        SubscriptionDialogs.showOrderFailureDialog(failure, (kotlin.jvm.functions.Function0) N, composer, 8);
                        composer.endReplaceGroup();
                    } else {
                        // An empty replace group is still opened and closed, so both branches emit
                        // a group.
                        composer.startReplaceGroup(-91661141);
                        composer.endReplaceGroup();
                        subscriptionDialogFragment.dismiss();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
