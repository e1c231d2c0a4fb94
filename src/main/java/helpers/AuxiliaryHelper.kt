package helpers

/**
 * The type of a helper the purchase flow host (PurchaseFlowFragment) is injected with and keeps;
 * no file reads a member of it.
 */
class AuxiliaryHelper
