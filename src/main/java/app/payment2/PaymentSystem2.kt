/*
 * Names a payment system with its methods; toString prints it under the label PaymentSystem.
 */
package app.payment2

import java.util.ArrayList

data class PaymentSystem2(
    val name: String,
    val paymentMethods: ArrayList<Any>
) {
    override fun toString(): String = "PaymentSystem(name=$name, paymentMethods=$paymentMethods)"
}
