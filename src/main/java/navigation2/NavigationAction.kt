package navigation2

import on.PaymentIntent

/** A navigation result handed to the payment flow. */
interface NavigationAction : PaymentIntent
