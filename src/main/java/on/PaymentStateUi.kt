package on

/**
 * Shows [route] in the payment flow; [replace] swaps the screens in its container instead of
 * stacking on them, [clearBackStack] drops the screens shown before.
 */
data class PaymentStateUi(
    val route: Any,
    val addToBackStack: Boolean,
    val replace: Boolean = true,
    val clearBackStack: Boolean = false,
) : PaymentIntent
