package app.payment

// Stands in for the result of a payment API call that no file of the tree declares: PaymentSuccess with the mapped data, or ErrorResponse2.
sealed class PaymentResult
