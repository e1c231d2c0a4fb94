/*
 * Wraps an AvailableOrder together with its list group, an optional end date and package UI data.
 * It copies the order's fields, including campaign and payment-system details, into flat read-only
 * properties for screens. Being Parcelable, the whole item can be passed between components.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.ProductGroupType
import com.ixdezo.tv.ui.profile.subscription.payment.model.SubscriptionPackageUIData
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionItem(
    val product: AvailableOrder,
    val group: Group,
    val endDate: SubscriptionEndDate?,
    val subscriptionPackageUIData: SubscriptionPackageUIData
    ) : Parcelable {

    /**
     * Regular and Additional carry a campaign flag and MyPackages carries an awaiting-payment
     * flag. SpecialOffer and MyGracePackages carry no data.
     */
    sealed class Group : Parcelable {

        @Parcelize
        data class Regular(val hasCampaign: Boolean) : Group()

        @Parcelize
        data class Additional(val hasCampaign: Boolean) : Group()

        @Parcelize
        data class MyPackages(val isAwaitingPayment: Boolean) : Group()

        @Parcelize
        data object SpecialOffer : Group()

        @Parcelize
        data object MyGracePackages : Group()
    }

    /**
     * These properties are not constructor parameters, so Parcelize does not write them. They are
     * read from product once, when the item is built or restored.
     */
    val productId = product.productId
    val name = product.displayName
    val description = product.miniCardDesc
    /**
     * All three campaign values are null when the order has no campaign.
     */
    val destinationPrice = product.campaign?.destinationPrice
    val promoTitle = product.campaign?.miniCardOfferText
    val promo = product.campaign?.promoDetails
    val isPurchased = product.isPurchased
    val isUpaPromo = product.isUpaPromo
    val serviceStatus = product.status
    val paymentActionText = product.btnText
    val paymentActionSubtext = product.btnSubline
    val detailedDescription = product.fullDesc
    val htmlPackageDetails = product.packageDetails
    val hasCampaign = product.campaign != null
    /**
     * At most one of these three flags is true, and all are false for any other payment system.
     */
    val isUpaPaymentSystem = product.paymentSystem == PaymentSystem.UPA
    val isKsPaymentSystem = product.paymentSystem == PaymentSystem.KS_PAYMENT_SYSTEM
    val isSocialPaymentSystem = product.paymentSystem == PaymentSystem.SOCIAL
    val isMyPackages = product.productGroupType == ProductGroupType.MY_PACKAGES
    val byPromoCode = product.byPromoCode
    val purchaseStatus = product.subscriptionStatus
}
