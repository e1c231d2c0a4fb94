// Stands in for the common supertype of the product and package rows of a payment list (not in the first commit).
package payment.ui

abstract class PaymentListItemUi
