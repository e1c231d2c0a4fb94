/*
 * Holds the display strings, price model and duration model for one subscription package. It is
 * parcelable through kotlinx.parcelize, so it can be put in a Bundle. promoLine and endDate may be
 * null.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.model

import android.os.Parcelable
import com.ixdezo.tv.model.payment.PriceUI
import com.ixdezo.tv.model.payment.ProductDurationUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionPackageUi(
    val title: String,
    val subtitle: String,
    val description: String,
    val promoLine: String?,
    val price: String,
    val priceUI: PriceUI,
    val endDate: String?,
    val productDuration: ProductDurationUI
) : Parcelable
