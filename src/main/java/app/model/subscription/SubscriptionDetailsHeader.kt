/*
 * Bundles the values a subscription detail header shows: title, price and duration, flags for
 * payment state, ownership, promo, campaign and promo-code use, and an optional description,
 * subtitle, end date and balance.
 */
package app.model.subscription

import app.balance.Balance2
import com.ixdezo.tv.model.payment.PriceUI
import com.ixdezo.tv.model.payment.ProductDurationUI
import com.ixdezo.tv.model.payment.SubscriptionEndDate

data class SubscriptionDetailsHeader(
    val title: String,
    val description: String?,
    val price: PriceUI,
    val duration: ProductDurationUI,
    val subTitle: String?,
    val isPaymentAwaiting: Boolean,
    val isMyPackage: Boolean,
    val isPromo: Boolean,
    val endDate: SubscriptionEndDate?,
    val hasCampaign: Boolean,
    val isUpaPayment: Boolean,
    val byPromoCode: Boolean,
    val balance: Balance2?
)
