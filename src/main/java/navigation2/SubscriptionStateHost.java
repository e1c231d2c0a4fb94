package navigation2;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the flow of nav intents and navigation to a ContentModel with three flags.
 */
public interface SubscriptionStateHost {
    Flow<ContentModel> getNavIntents();
    void navigate(ContentModel content, boolean update, boolean actionResult, boolean result);
}
