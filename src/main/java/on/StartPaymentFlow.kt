package on

/** Opens [route] as a sub-flow whose result is handed back when it ends. */
data class StartPaymentFlow(val route: Any) : PaymentIntent
