package mapper

/**
 * The payment methods view model's domain mapper (PaymentMethodsViewModel takes and keeps it); no
 * file calls a member of it yet. One per application component.
 */
class DomainMapper
