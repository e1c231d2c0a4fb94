package mapping

/**
 * The no-available-subscription view model's subscription mapper (NoAvailableViewModel takes and keeps it); no file calls a member of it yet. One per application component.
 */
class SubscriptionMapper
