/*
 * CompletionAction whose run passes Boolean.FALSE to the router view's loading state through its k
 * method. Kind 0, kind 1 and every other value do exactly the same, so kind changes nothing in
 * what run does.
 */
package app.subscription.payment;

import rxfunctions.CompletionAction;

public final class SubscriptionStopAction implements CompletionAction {
    public final int kind;
    public final SubscriptionRouter router;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SubscriptionView) this.router.view).getLoadingState().k(Boolean.FALSE);
                return;
            case 1:
                ((SubscriptionView) this.router.view).getLoadingState().k(Boolean.FALSE);
                return;
            default:
                ((SubscriptionView) this.router.view).getLoadingState().k(Boolean.FALSE);
                return;
        }
    }

    public SubscriptionStopAction(SubscriptionRouter subscriptionRouter, int i) {
        this.kind = i;
        this.router = subscriptionRouter;
    }
}
