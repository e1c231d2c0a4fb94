package app.analytics.switchmap

import androidx.annotation.StringRes
import app.buttons.ButtonLabel
import playaction.ButtonLabelAction as f_2
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.Price
import com.kyivstar.tv.nonmarket.R
import formatting.ContentFormatter
import playaction.BuyAction as PayIcon
import payment.PaymentState
import resources.ResourceProvider

/**
 * Checks and builders the play button mapper shares between its asset and event branches: what is
 * on offer, which orders the user holds, and the pay buttons with their labels.
 */
object BitmapLoader {

    fun isPackagePurchasable(paymentPackages: List<*>): Boolean = paymentPackages.isNotEmpty()

    fun isProductPurchasable(availableProduct: Any?): Boolean = availableProduct != null

    fun hasOrder(productId: String, availableOrders: List<AvailableOrder>): Boolean =
        availableOrders.any { it.productId == productId }

    fun hasActiveSubscription(availableOrders: List<AvailableOrder>, paymentState: PaymentState): Boolean =
        availableOrders.any {
            it.subscriptionStatus == Order.SubscriptionStatus.ACTIVE ||
                it.subscriptionStatus == Order.SubscriptionStatus.TEMPORARY_ACTIVE
        }

    /** The label resource formatted with the amount; an absent price leaves the label as it is. */
    fun formatPriceLabel(amount: Int?, @StringRes labelRes: Int, stringProvider: ResourceProvider): String =
        if (amount == null || amount == Price.EMPTY.amount) {
            stringProvider.getString(labelRes)
        } else {
            stringProvider.getFormattedString(amount, templateId = labelRes)
        }

    fun createButton(
        @StringRes labelRes: Int,
        action: f_2,
        stringProvider: ResourceProvider,
        contentFormatter: ContentFormatter
    ): ButtonLabel = ButtonLabel(action, stringProvider.getString(labelRes), R.drawable.ic_play_tv)

    fun createPriceButton(
        minimalPriceProduct: MinimalPriceProduct?,
        stringProvider: ResourceProvider,
        contentFormatter: ContentFormatter
    ): ButtonLabel =
        ButtonLabel(
            PayIcon,
            formatPriceLabel(minimalPriceProduct?.price?.amount, R.string.button_label_asset_details_est, stringProvider),
            R.drawable.ic_play_tv
        )
}
