package navigation2;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes a Router and navigation to a ContentModel with three flags.
 */
public interface SubscriptionStateHost {
    Flow<ContentModel> getNavIntents();
    void navigate(ContentModel content, boolean update, boolean actionResult, boolean result);
}
