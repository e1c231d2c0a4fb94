package payments

/**
 * What the user chose on a payment result screen: try the payment again, close the screen, or
 * dismiss it without a choice.
 */
sealed interface PaymentAction {
    data object Retry : PaymentAction
    data object Close : PaymentAction
    data object Dismiss : PaymentAction
}
