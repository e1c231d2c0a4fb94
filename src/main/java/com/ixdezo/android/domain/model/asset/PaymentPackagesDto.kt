/*
 * Pairs a payment package id with its product type, and can be parcelled.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.model.purchase.ProductType

@Parcelize
data class PaymentPackagesDto(
    val id: String,
    val productType: ProductType
) : Parcelable
