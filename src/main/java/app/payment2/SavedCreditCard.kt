/*
 * Wraps a CreditCard as a PersistBlankRowEntryItem built from "card" and the card's payment
 * system.
 */
package app.payment2

class SavedCreditCard(val creditCard: CreditCard) :
    PersistBlankRowEntryItem("card", creditCard.paymentSystem) {
    /**
     * Derived from the uuid string's hash, so distinct uuids can share an id.
     */
    val id = creditCard.uuid.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedCreditCard) return false
        if (creditCard != other.creditCard) return false
        return id == other.id
    }

    override fun hashCode(): Int = creditCard.hashCode() * 31 + id

    override fun toString(): String = "SavedCreditCard(creditCard=$creditCard, id=$id)"
}
