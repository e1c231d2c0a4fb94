package on

/** The user is blocked and cannot buy: the payment flow closes; [needUpdate] is passed to its close callback. */
data class UserBlockedState(val needUpdate: Boolean) : PaymentIntent
