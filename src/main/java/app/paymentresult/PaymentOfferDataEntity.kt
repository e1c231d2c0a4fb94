package app.paymentresult

import app.payment2.CreditCard
import app.payment2.PersistBlankRowEntryItem
import payment.PaymentMethod
import ui.payment.model.Card
import ui.payment.model.PaymentMethodUi
import ui.payment.model.WebQR

/**
 * One way to pay that the payment API offers for a product: a saved card, or a payment system's
 * method paid through its web page. [productType] is the payment system it belongs to.
 */
sealed class PaymentOfferDataEntity(val productType: String) {

    class SavedCard(val creditCard: CreditCard) : PaymentOfferDataEntity(creditCard.paymentSystem)

    class WebMethod(val method: PaymentMethod) : PaymentOfferDataEntity(method.paymentSystem)

    /** The row the payment methods screen shows for this offer. */
    fun toUi(): PaymentMethodUi = when (this) {
        is SavedCard -> Card(creditCard, null)
        is WebMethod -> WebQR(method.paymentSystem, WebMethodEntry(method), null)
    }

    /** A web method as the web payment step reads it: the method's kind and its payment system. */
    private class WebMethodEntry(method: PaymentMethod) : PersistBlankRowEntryItem(method.paymentMethod, method.paymentSystem)
}
