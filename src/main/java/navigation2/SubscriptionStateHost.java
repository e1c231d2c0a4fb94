package navigation2;

import kotlinx.coroutines.flow.Flow;
import on.PaymentIntent;

/**
 * Exposes the flow of payment intents and navigation to a ContentModel with three flags.
 */
public interface SubscriptionStateHost {
    Flow<PaymentIntent> getNavIntents();
    void navigate(ContentModel content, boolean update, boolean actionResult, boolean result);
}
