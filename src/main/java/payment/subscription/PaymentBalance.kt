/*
 * Wraps a balance string as a value type, so two instances are equal, hash alike and print alike
 * whenever their balance text matches.
 */
package payment.subscription

class PaymentBalance(val balance: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBalance) return false

        if (balance != other.balance) return false

        return true
    }

    override fun hashCode(): Int {
        return balance.hashCode()
    }

    override fun toString(): String {
        return "PaymentBalance(balance=$balance)"
    }
}
