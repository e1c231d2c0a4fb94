package dependency

/**
 * The subscription result handler's last constructor argument (SubscriptionResultHandler), which it takes
 * and keeps no member of.
 */
class HandlerDependency
