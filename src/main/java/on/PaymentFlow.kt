package on

/** Runs the payment screens from the intents it is given. */
interface PaymentFlow {
    val hasPendingResult: Boolean

    fun handleIntent(intent: PaymentIntent)
}
