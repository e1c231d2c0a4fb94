/*
 * Function1 that turns a result into a SubscriptionEvent posted on the router's view, carrying pin
 * where the event takes it. For kind 0, obj decides between requiring parental control and passing
 * it; any other kind ignores obj and posts PasswordConfirmed.
 */
package app.subscription.payment;

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent;

import kotlin.jvm.functions.Function1;

import app.version.Unit;

public final class ParentalControlCallback implements Function1 {
    public final int kind;
    public final SubscriptionRouter router;
    public final String pin;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // A null obj throws NullPointerException on unboxing, and a non-Boolean obj throws
                // ClassCastException.
                if (((Boolean) obj).booleanValue()) {
                    ((SubscriptionView) router.view).postEvent(new SubscriptionEvent.ParentalControlRequired(pin));
                } else {
                    ((SubscriptionView) router.view).postEvent(SubscriptionEvent.ParentalControlPassed.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                ((SubscriptionView) router.view).postEvent(new SubscriptionEvent.PasswordConfirmed(pin));
                return Unit.INSTANCE;
        }
    }

    public ParentalControlCallback(SubscriptionRouter subscriptionRouter, String str, int i) {
        this.kind = i;
        this.router = subscriptionRouter;
        this.pin = str;
    }
}
