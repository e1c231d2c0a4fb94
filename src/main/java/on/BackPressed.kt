package on

/** The user went back inside the payment flow. */
object BackPressed : PaymentIntent
