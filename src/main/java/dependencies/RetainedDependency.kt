package dependencies

/**
 * The type of an object the purchase flow host (PurchaseFlowFragment) is injected with and keeps;
 * no file reads a member of it.
 */
class RetainedDependency
