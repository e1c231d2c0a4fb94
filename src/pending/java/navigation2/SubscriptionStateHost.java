package navigation2;

import routing.Router;

/**
 * Exposes a Router and navigation to a ContentModel with three flags.
 */
public interface SubscriptionStateHost {
    Router getRouter();
    void navigate(ContentModel content, boolean update, boolean actionResult, boolean result);
}
