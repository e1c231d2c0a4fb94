/*
 * Turns a PurchaseInfo into a payment label text and colour. A private resolver first reduces the
 * blocked, enabled, subscribed and access flags and the product type to one PurchaseState.
 * toPaymentLabel then maps that state to a string resource and a colour. mapSingle only delegates,
 * so the class can serve as a SingleMapper.
 */
package app.payment.label

import android.content.Context
import android.graphics.Color
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.content.preview.PaymentLabelUiResponseData
import mapper.SingleMapper
import app.purchase.PurchaseInfo
import tv.oneplusone.core.model.purchase.ProductType
import tv.oneplusone.core.model.purchase.PurchaseState

class PaymentLabelMapper(private val context: Context) : SingleMapper<PurchaseInfo, PaymentLabelUiResponseData> {
    override fun mapSingle(source: PurchaseInfo): PaymentLabelUiResponseData {
        return toPaymentLabel(source)
    }

    fun toPaymentLabel(source: PurchaseInfo): PaymentLabelUiResponseData {
        // AVAILABLE gives an empty text, and the colour below gives it a transparent colour, so no
        // label is visible.
        val label = when (source.resolvePurchaseState()) {
            PurchaseState.AVAILABLE -> ""
            PurchaseState.PURCHASE -> context.getString(R.string.asset_state_purchase_available)
            PurchaseState.SUBSCRIPTION -> context.getString(R.string.asset_subscription_title)
            PurchaseState.RESTORE_ACCESS -> context.getString(R.string.asset_details_unlock_access)
        }

        // PURCHASE and SUBSCRIPTION share primary_300, and only RESTORE_ACCESS is orange.
        val color = when (source.resolvePurchaseState()) {
            PurchaseState.AVAILABLE -> Color.TRANSPARENT
            PurchaseState.PURCHASE -> context.getColor(R.color.primary_300)
            PurchaseState.SUBSCRIPTION -> context.getColor(R.color.primary_300)
            PurchaseState.RESTORE_ACCESS -> context.getColor(R.color.orange_500)
        }

        return PaymentLabelUiResponseData(label, color)
    }

    /**
     * A blocked or disabled item is always AVAILABLE. Otherwise, an item with access is AVAILABLE.
     * Without access, a subscribed START item gives RESTORE_ACCESS, an unsubscribed START item
     * gives SUBSCRIPTION, and any other type gives PURCHASE. For example, isSubscribed true, START
     * and hasAccess false gives RESTORE_ACCESS, shown as the unlock-access text in orange.
     */
    private fun PurchaseInfo.resolvePurchaseState(): PurchaseState {
        if (isBlocked || isEnabled.not()) return PurchaseState.AVAILABLE

        return when {
            isSubscribed -> {
                when (this.productType) {
                    ProductType.START -> hasAccess.orElse(PurchaseState.AVAILABLE, PurchaseState.RESTORE_ACCESS)
                    ProductType.ALL,
                    ProductType.MANUFACTURER -> hasAccess.orElse(PurchaseState.AVAILABLE, PurchaseState.PURCHASE)
                    else -> hasAccess.orElse(PurchaseState.AVAILABLE, PurchaseState.PURCHASE)
                }
            }
            hasAccess -> PurchaseState.AVAILABLE
            else -> when (this.productType) {
                ProductType.START -> PurchaseState.SUBSCRIPTION
                ProductType.ALL,
                ProductType.MANUFACTURER -> PurchaseState.PURCHASE
                else -> PurchaseState.PURCHASE
            }
        }
    }

    /**
     * Returns positive when the receiver is true and negative otherwise.
     */
    private fun <T> Boolean.orElse(positive: T, negative: T): T {
        return if (this) positive else negative
    }
}
