package app.payment

// Stands in for the successful payment API result that no file of the tree declares; callers read the data as data or value.
data class PaymentSuccess(val data: Any?) : PaymentResult() {
    val value: Any? get() = data
}
