package app.payment3;

/**
 * Function0 bound to a SubscriptionDialogFragment whose position selects a static accessor: 0
 * returns getOrderFailure(owner), and any other value returns getFailureTitle(owner).
 */
public final class PaymentCallback implements kotlin.jvm.functions.Function0 {

    public final SubscriptionDialogFragment owner;

    public final int position;

    public PaymentCallback(SubscriptionDialogFragment subscriptionDialogFragment, int i) {
        this.position = i;
        this.owner = subscriptionDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.position) {
            case 0:
                return SubscriptionDialogFragment.getOrderFailure(owner);
            // Every position other than 0, not just 1, lands here.
            default:
                return SubscriptionDialogFragment.getFailureTitle(owner);
        }
    }
}
