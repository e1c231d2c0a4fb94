package services

/**
 * The type of a service the purchase flow host (PurchaseFlowFragment) is injected with and keeps;
 * no file reads a member of it.
 */
class SubscriptionService
