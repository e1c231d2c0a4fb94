package on

/** What the payment flow is asked to do next: show a route, start or end a sub-flow, go back. */
interface PaymentIntent
