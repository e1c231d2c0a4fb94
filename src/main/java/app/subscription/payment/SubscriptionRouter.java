package app.subscription.payment;

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent;

import app.state5.NetworkViewModel;

/**
 * view must be a NetworkViewModel that also implements SubscriptionView, since the constructor and
 * all calls cast between the two.
 */
public final class SubscriptionRouter {
    public final NetworkViewModel view;

    public SubscriptionRouter(SubscriptionView subscriptionView) {
        this.view = (NetworkViewModel) subscriptionView;
    }

    public final void showAvailableSubscription(String str, boolean confirm) {
        NetworkViewModel viewModel = this.view;
        // A null id still posts an event, with an empty string.
        // The account's admin (also when no profile is stored) buys through the password check, an
        // adult profile buys directly, any other profile is shown the subscription.
        if (str == null) {
            ((SubscriptionView) viewModel).postEvent(new SubscriptionEvent.AvailableSubscriptionEvent(""));
        } else if (((SubscriptionView) viewModel).getSubscriptionStatus().isAdminUser()) {
            ((SubscriptionView) viewModel).postAction(new PurchaseAction(1, this, str, confirm));
        } else if (((SubscriptionView) viewModel).getSubscriptionStatus().isAdultNonAdminUser()) {
            ((SubscriptionView) viewModel).postAction(new PurchaseAction(0, this, str, confirm));
        } else {
            ((SubscriptionView) viewModel).postEvent(new SubscriptionEvent.AvailableSubscriptionEvent(str));
        }
    }

    /**
     * After the purchase was initialised, the order is shown as an available subscription, as an
     * unprotected order is right away.
     */
    public final void handlePurchaseInit(String str) {
        ((SubscriptionView) this.view).postEvent(new SubscriptionEvent.AvailableSubscriptionEvent(str));
    }

    public final void showLoading() {
        ((SubscriptionView) this.view).getLoadingState().postValue(Boolean.TRUE);
    }

    public final void hideLoading() {
        ((SubscriptionView) this.view).getLoadingState().postValue(Boolean.FALSE);
    }
}
