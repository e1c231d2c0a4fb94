/*
 * Holds the display fields for one subscription package, such as title, price, promo line and end
 * date, as a Parcelable value that @Parcelize can write into a Bundle or Intent.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.model

import android.os.Parcelable

import com.ixdezo.android.domain.model.menu.service.SubscriptionPresenceType
import com.ixdezo.tv.model.payment.PriceUI
import com.ixdezo.tv.model.payment.ProductDurationUI

import kotlinx.parcelize.Parcelize

/**
 * Only promoLine and endDate may be null.
 */
@Parcelize
data class SubscriptionPackageUIData(
    val subscriptionPresenceType: SubscriptionPresenceType,
    val title: String,
    val subtitle: String,
    val description: String,
    val promoLine: String?,
    val price: String,
    val priceUI: PriceUI,
    val endDate: String?,
    val productDuration: ProductDurationUI
) : Parcelable
