/*
 * A sealed hierarchy of three payment kinds, each carrying the same method and system strings,
 * told apart only by its subclass.
 */
package payment

sealed class PaymentMethod(
    val paymentMethod: String,
    val paymentSystem: String
)

class GooglePayPaymentMethod(paymentMethod: String, paymentSystem: String) : PaymentMethod(paymentMethod, paymentSystem)

class CardPaymentMethod(paymentMethod: String, paymentSystem: String) : PaymentMethod(paymentMethod, paymentSystem)

class OtherPaymentMethod(paymentMethod: String, paymentSystem: String) : PaymentMethod(paymentMethod, paymentSystem)
