/*
 * Wraps an available order with its display group, optional end date and package model so it can
 * pass between Android components as a Parcelable. Every derived property below is read from the
 * product once, at construction, so it always mirrors the product the item was built from. Only
 * the four constructor values are written to the parcel; the derived ones are skipped and rebuilt
 * by the constructor when the item is read back.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment

import android.os.Parcelable

import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.packages.api.model.field.ProductGroupTypeUi
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.OrderStatusUi
import com.selletix.presentation.tv.packages.api.model.order.OrderSubscriptionStatusUi
import com.selletix.presentation.tv.packages.core.subscription.payment.model.SubscriptionPackageUi
import com.ixdezo.tv.model.payment.SubscriptionEndDate

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionItem(
    val product: AvailableOrderUi,
    val group: Group,
    val endDate: SubscriptionEndDate?,
    val subscriptionPackageUi: SubscriptionPackageUi,
) : Parcelable {

    /**
     * Comes from productId, while productCode below comes from displayName.
     */
    @IgnoredOnParcel
    val productTitle: String? = product.productId

    @IgnoredOnParcel
    val productCode: String? = product.displayName

    @IgnoredOnParcel
    val campaignLabel: String? = product.campaign?.promoDetails

    /**
     * Renewability is the product's purchased flag, and cancellability is its UPA promo flag.
     */
    @IgnoredOnParcel
    val isRenewable: Boolean = product.isOrderPurchased

    @IgnoredOnParcel
    val isCancellable: Boolean = product.isUpaPromo

    @IgnoredOnParcel
    val orderStatus: OrderStatusUi? = product.status

    /**
     * The order number is the product's button text, and the currency is its full description.
     */
    @IgnoredOnParcel
    val orderNumber: String? = product.btnText

    @IgnoredOnParcel
    val currency: String? = product.fullDesc

    @IgnoredOnParcel
    val paymentReference: String? = product.packageDetails

    /**
     * Turns true whenever a campaign object exists, even if its promoDetails is null, so
     * campaignLabel can be null while this is true.
     */
    @IgnoredOnParcel
    val hasCampaign: Boolean = product.campaign != null

    /**
     * These payment checks are false when paymentSystem is null or another value, and at most one
     * of the three can be true.
     */
    @IgnoredOnParcel
    val isUpaPayment = product.paymentSystem == PaymentSystemUi.UPA

    @IgnoredOnParcel
    val isKsPayment = product.paymentSystem == PaymentSystemUi.KS_PAYMENT_SYSTEM

    @IgnoredOnParcel
    val isSocialPayment = product.paymentSystem == PaymentSystemUi.SOCIAL

    @IgnoredOnParcel
    val isMyPackages = product.productGroupType == ProductGroupTypeUi.MY_PACKAGES

    @IgnoredOnParcel
    val isDiscounted = product.byPromoCode

    @IgnoredOnParcel
    val subscriptionStatus: OrderSubscriptionStatusUi? =
        product.subscriptionStatus

    /**
     * Sealed, so a when over Group is exhaustive; each subtype is parcelized on its own.
     */
    sealed class Group : Parcelable {
        @Parcelize
        data class MyPackages(val isAwaitingPayment: Boolean) : Group()

        @Parcelize
        data object MyGracePackages : Group()

        /**
         * This hasCampaign is set by whoever builds the group and is separate from the item's own
         * hasCampaign.
         */
        @Parcelize
        data class Regular(val hasCampaign: Boolean) : Group()

        @Parcelize
        data object SpecialOffer : Group()

        @Parcelize
        data class Additional(val hasCampaign: Boolean) : Group()
    }
}
