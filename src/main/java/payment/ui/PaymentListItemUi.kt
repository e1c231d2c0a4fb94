// Stands in for the common supertype of the product and package rows of a payment list.
package payment.ui

abstract class PaymentListItemUi
