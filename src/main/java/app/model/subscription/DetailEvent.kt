// Stands in for the common supertype of the purchase offers of a subscription's details.
package app.model.subscription

import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

abstract class DetailEvent(val id: String?) {

    /** The button text of the offer's row; [titleRes] wins when it is set. */
    open val title: String? get() = null

    open val titleRes: Int? get() = null

    /** The row about paying for [order]: opens its payment flow, or the offers flow. */
    class PaymentInfoClick(override val title: String?, val order: AvailableOrderUi?) : DetailEvent(order?.productId)

    /** The subscribe button of [product]. */
    class SubscribeClick(override val title: String?, val product: AvailableOrderUi?) : DetailEvent(product?.productId)

    /** The promo button of [product]; bought the same way as a subscription. */
    class PromoClick(override val title: String?, val product: AvailableOrderUi?) : DetailEvent(product?.productId)

    /** The top-up button: opens the deposit dialog. */
    class Deposit(override val title: String?) : DetailEvent(null)

    /** The "about payment" row: shows [message] of product [productId] in an info dialog. */
    class ShowAboutPayment(override val title: String?, val message: String?, val productId: String?) : DetailEvent(productId)

    /** The promo details row: shows [message] of product [productId] in an info dialog. */
    class ShowPromoDetails(override val title: String?, val message: String?, val productId: String?) : DetailEvent(productId)

    /** The "about package" row: shows [message] of product [productId] in an info dialog. */
    class ShowAbout(override val title: String?, val message: String?, val productId: String?) : DetailEvent(productId)
}
