/*
 * Acts as a function that returns a price color from the host's context: variant 0 gives the
 * default color and any other value gives the awaiting color, looked up on each call.
 */
package presenter

import com.kyivstar.tv.nonmarket.R

class PriceColorProvider(
    val host: SubscriptionDetailsPresenter,
    val variant: Int
) : () -> Int {

    override fun invoke(): Int {
        val context = host.context
        if (variant == 0) {
            return context.getColor(R.color.payment_product_price_default_color)
        } else {
            return context.getColor(R.color.payment_product_price_awaiting_color)
        }
    }
}
