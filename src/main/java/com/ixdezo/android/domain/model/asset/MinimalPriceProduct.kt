package com.ixdezo.android.domain.model.asset

import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Price
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.model.purchase.ProductType

/**
 * Pairs a price with the kind of product it belongs to, and can be passed in a Parcel.
 */
@Parcelize
data class MinimalPriceProduct(
    val price: Price,
    val productType: ProductType
) : Parcelable
